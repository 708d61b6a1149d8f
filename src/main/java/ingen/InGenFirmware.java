/*
 * Builds a firmware version string from a bundled properties file. A static initializer reads a
 * release time in epoch seconds and a version suffix once, and getFirmwareVersion joins the UTC
 * date of that time to the suffix with a hyphen.
 */
package ingen;

import java.io.IOException;
import java.io.InputStream;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Properties;

public class InGenFirmware {
    /**
     * Seconds since the Unix epoch, read as a long from version.epoch.
     */
    private static long epochSecond;
    private static String firmwarePostVersion;

    static {
        initializeProperties();
    }

    /**
     * Runs once at class load; if reading fails, epochSecond stays 0 and the version stays null.
     * A missing or bad version.epoch leaves only epochSecond at 0.
     */
    private static void initializeProperties(){
        ClassLoader classLoader = InGenFirmware.class.getClassLoader();
        try (InputStream resourceAsStream = classLoader.getResourceAsStream("firmware.properties")) {
            final Properties properties = new Properties();
            // Properties.load throws NullPointerException when the resource is absent and the
            // stream is null, which the catch below handles.
            properties.load(resourceAsStream);
            firmwarePostVersion = properties.getProperty("firmware.version");
            epochSecond = Long.parseLong(properties.getProperty("version.epoch"));
        }catch (IOException | NullPointerException | NumberFormatException ex){
            System.err.println("Error during reading firmware.properties");
        }
    }

    public static String getFirmwareVersion() {
        // UTC is used, so the date does not depend on the host time zone; epochSecond 86400 gives
        // 1970-01-02.
        LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), ZoneOffset.UTC);
        DateTimeFormatter formatter = DateTimeFormatter.ISO_DATE;
        String isoStringDate = dateTime.format(formatter);

        // With suffix 1.2 this returns 1970-01-02-1.2; a null suffix is concatenated as the text
        // null.
        return  isoStringDate+"-"+firmwarePostVersion;
    }
}
