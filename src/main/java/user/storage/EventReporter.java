/*
 * Turns a list of EventParam key/value pairs into a map and forwards it with an event name to an
 * EventSink. A null or empty name drops the event without calling the sink.
 */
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

    public static void sendEvent(String name, ArrayList params, EventSink sink)
    {
        if (StringUtils.isNullOrEmpty(name))
        {
            return;
        }
        ArrayList items = params;
        // A null list is swapped for a fresh empty list.
        if (params == null)
        {
            items = new ArrayList();
        }
        HashMap paramMap = new HashMap();
        for (EventParam param : (ArrayList<EventParam>) items)
        {
            // A repeated key keeps the last param's value, since HashMap.put overwrites earlier
            // entries.
            paramMap.put(param.key, param.value);
        }
        sink.send(name, paramMap);
    }

}
