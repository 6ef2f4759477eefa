package installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class InstallationIdTest {
    @Test
    public void equalityAndHashFollowBothFields() {
        InstallationId id = new InstallationId("fid", "token");
        assertEquals(new InstallationId("fid", "token"), id);
        assertEquals(new InstallationId("fid", "token").hashCode(), id.hashCode());
        assertNotEquals(new InstallationId("fid", "other"), id);
        assertNotEquals(new InstallationId(null, "token"), id);
        // Both fields null hash to 0.
        assertEquals(new InstallationId(null, null).hashCode(), 0);
        // toString prints a name other than the class name.
        assertEquals("FirebaseInstallationId(fid=fid, authToken=token)", id.toString());
    }
}
