/*
 * Checks InGenFirmware's version string as shipped, and again after reloading the class in
 * isolation beside an optional properties file.
 */
package ingen;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TimeZone;
import org.junit.Test;

public class InGenFirmwareTest {
    @Test
    public void givesUtcDateAndVersionOfShippedFile() {
        // A default zone west of UTC would shift the date part unless it is computed in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        assertEquals("2024-03-01-b1", InGenFirmware.getFirmwareVersion());
    }

    @Test
    public void keepsDefaultsWhenFileOrEpochIsMissing() throws Exception {
        assertEquals("1970-01-01-null", versionLoadedWith(null));
        assertEquals("1970-01-01-b2", versionLoadedWith("firmware.version=b2"));
    }

    private static String versionLoadedWith(String properties) throws Exception {
        Path dir = Files.createTempDirectory("firmware");
        Files.createDirectories(dir.resolve("ingen"));
        // The isolated loader can only define the class from bytes copied into its own directory.
        Files.write(dir.resolve("ingen/InGenFirmware.class"),
                InGenFirmware.class.getResourceAsStream("InGenFirmware.class").readAllBytes());
        if (properties != null) {
            Files.writeString(dir.resolve("firmware.properties"), properties);
        }
        // A null parent stops delegation to the test's class loader, so the class initializes
        // afresh and finds only this directory's properties file.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {dir.toUri().toURL()}, null)) {
            return (String) loader.loadClass("ingen.InGenFirmware").getMethod("getFirmwareVersion").invoke(null);
        }
    }
}
