package user.storage;

import tracking.EventSink;

import events.EventParam;

import strings.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public abstract class EventReporter
{

    public static final ArrayList commonKeys = new ArrayList(Arrays.asList(new String[] {
        "app_version", "sdk_version", "os_version", "device_model"
    }));

    public static void sendEvent(String s, ArrayList arraylist, EventSink eventsink)
    {
        // Events with a null or empty name are dropped without reaching the sink.
        if (StringUtils.isNullOrEmpty(s))
        {
            return;
        }
        ArrayList items = arraylist;
        // A null list is swapped for a fresh empty list.
        if (arraylist == null)
        {
            items = new ArrayList();
        }
        HashMap hashmap = new HashMap();
        for (EventParam eventparam : (ArrayList<EventParam>) items)
        {
            // A later parameter with the same key overwrites an earlier one.
            hashmap.put(eventparam.key, eventparam.value);
        }
        eventsink.send(s, hashmap);
    }

}
