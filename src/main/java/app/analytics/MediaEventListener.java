package app.analytics;

import app.mediasource.LoadData;
import app.mediasource.LoadInfo;
import mediasource.PeriodId;

/** Receives the load events of a media source's periods. */
public interface MediaEventListener {
    /**
     * windowIndex is boxed and may be null.
     */
    void onLoadEvent(Integer windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, int retryCount);
}
