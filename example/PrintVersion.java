/*
 * Prints the firmware version string reported by InGenFirmware to standard output.
 */
package example;

public class PrintVersion {
    public static void main(String[] args) {
        System.out.println(ingen.InGenFirmware.getFirmwareVersion());
    }
}
