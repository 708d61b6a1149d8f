package ingen;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;
import org.junit.Test;

public class InGenFirmwareTest {
    @Test
    public void givesUtcDateAndVersionOfShippedFile() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        assertEquals("2024-03-01-b1", InGenFirmware.getFirmwareVersion());
    }
}
