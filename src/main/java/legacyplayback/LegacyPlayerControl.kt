package legacyplayback

import ads.AdForm
import media.StatusMessage

/** Ad-form lifecycle callbacks. */
interface LegacyPlayerControl {
    fun onAdFormShown(adForm: AdForm)
    /**
     * exceptionDetail may be null in the failure and expiry callbacks.
     */
    fun onAdFormFailToShow(adForm: AdForm, exceptionDetail: StatusMessage?)
    fun onAdFormLoaded(adForm: AdForm)
    fun onAdFormExpired(adForm: AdForm, exceptionDetail: StatusMessage?)
    fun onAdFormFailToLoad(adForm: AdForm, exceptionDetail: StatusMessage?)
}
