package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;

import com.explorestack.protobuf.adcom.ConnectionType;
import com.explorestack.protobuf.adcom.OS;

import io.bidmachine.protobuf.sdk.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DeviceInfoCollector collector = new DeviceInfoCollector();

    /**
     * advertisingData is static, so it is reset to keep one test's data out of the next.
     */
    @After
    public void clearAdvertisingData() {
        AdvertisingIdHolder.advertisingData = null;
    }

    @Test
    public void deviceSignalsAreWrittenAndPrivacyHoldsBackNameAndConnection() {
        // A level of 57 on a scale of 100 gives 0.57. A plugged value of 2 (USB) counts as
        // charging.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("plugged", 2).putExtra("level", 57).putExtra("scale", 100);
        // Sent sticky so the collector can read the last battery state without a live broadcast.
        context.sendStickyBroadcast(battery);
        Settings.Global.putInt(context.getContentResolver(), "airplane_mode_on", 1);
        Settings.Global.putString(context.getContentResolver(), "device_name", "Test Phone");

        Device.Builder open = new Device.Builder();
        collector.fillDeviceInfo(context, open, new PrivacyFlags(false, false));
        assertTrue(open.charging);
        assertEquals(0.57f, open.batterylevel, 0.0001f);
        assertTrue(open.airplane);
        assertEquals("Test Phone", open.devicename);
        assertEquals("cellular", open.connection);
        assertEquals(Build.VERSION.SDK_INT, (int) open.apilevel);
        assertTrue(open.inputlanguage.contains("en"));

        Device.Builder restricted = new Device.Builder();
        // The first privacy flag withholds the device name and connection but keeps the battery
        // data.
        collector.fillDeviceInfo(context, restricted, new PrivacyFlags(true, false));
        assertTrue(restricted.charging);
        assertNull(restricted.devicename);
        assertNull(restricted.connection);
    }

    @Test
    public void detailsAreRestrictedByEitherFlag() {
        // The true flag marks limited ad tracking, which the collector copies into lmt.
        AdvertisingIdHolder.advertisingData = new AdvertisingDataManager.AdvertisingData("ad-id", true);
        Location location = new Location("test");
        location.setLatitude(52.5);
        location.setLongitude(13.4);
        TargetingParams user = new TargetingParams().setDeviceLocation(location);
        TargetingParams app = new TargetingParams();

        com.explorestack.protobuf.adcom.Context.Device.Builder open = new com.explorestack.protobuf.adcom.Context.Device.Builder();
        // With no connection type given, the collector derives
        // CONNECTION_TYPE_CELLULAR_NETWORK_UNKNOWN itself.
        collector.fillDeviceDetails(context, open, user, app, new PrivacyFlags(false, false), null);
        assertEquals(OS.OS_ANDROID, open.os);
        assertEquals("ad-id", open.ifa);
        assertTrue(open.lmt);
        assertEquals(ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_UNKNOWN, open.contype);
        assertEquals(Build.MANUFACTURER, open.make);
        assertEquals(52.5, open.geo.lat, 0.0);
        // Screen size comes from the context's display and is always positive under test.
        assertTrue(open.w > 0 && open.h > 0);

        com.explorestack.protobuf.adcom.Context.Device.Builder noTracking = new com.explorestack.protobuf.adcom.Context.Device.Builder();
        // The second flag replaces the id with ZERO_ID and drops geo. A given connection type is
        // used as is.
        collector.fillDeviceDetails(context, noTracking, user, app, new PrivacyFlags(false, true), ConnectionType.CONNECTION_TYPE_WIFI);
        assertEquals(AdvertisingIdHolder.ZERO_ID, noTracking.ifa);
        assertEquals(ConnectionType.CONNECTION_TYPE_WIFI, noTracking.contype);
        assertNull(noTracking.geo);

        com.explorestack.protobuf.adcom.Context.Device.Builder noDeviceData = new com.explorestack.protobuf.adcom.Context.Device.Builder();
        // The first flag also drops the connection type and the make, not just the id and geo.
        collector.fillDeviceDetails(context, noDeviceData, user, app, new PrivacyFlags(true, false), null);
        assertEquals(AdvertisingIdHolder.ZERO_ID, noDeviceData.ifa);
        assertNull(noDeviceData.contype);
        assertNull(noDeviceData.make);
        assertNull(noDeviceData.geo);
    }
}
