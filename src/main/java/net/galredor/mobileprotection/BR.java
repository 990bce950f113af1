/*
 * Maps each of 45 names to a distinct int, from _all at 0 through workspace at 44, and holds no
 * other logic.
 */
package net.galredor.mobileprotection;

/**
 * Values rise by one in alphabetical order of the names after _all, so inserting a name in
 * sequence shifts every later value; because these are static final int constants, Java copies
 * them into any code that reads them at compile time, so that code must be recompiled after any
 * renumbering.
 */
public class BR {
    /**
     * _all takes 0, below every named entry, so it never collides with a single name's value.
     */
    public static final int _all = 0;
    public static final int buttonContentDescription = 1;
    public static final int buttonEnabled = 2;
    public static final int buttonTitle = 3;
    public static final int buttonVisible = 4;
    public static final int buttonWidth = 5;
    public static final int cancelButtonText = 6;
    public static final int channel = 7;
    public static final int connectionDetailsVisible = 8;
    public static final int container = 9;
    public static final int contentDescription = 10;
    public static final int coroLogoHeaderViewModel = 11;
    public static final int dataReceived = 12;
    public static final int dataSent = 13;
    public static final int duration = 14;
    public static final int email = 15;
    public static final int encryption = 16;
    public static final int enrollmentCode = 17;
    public static final int error = 18;
    public static final int errorMessage = 19;
    public static final int generalError = 20;
    public static final int hint = 21;
    public static final int id = 22;
    /**
     * image and img are separate entries with values 23 and 24, so one cannot stand in for the
     * other.
     */
    public static final int image = 23;
    public static final int img = 24;
    public static final int inputFieldErrorMessage = 25;
    public static final int ipAddress = 26;
    public static final int loaderButtonViewModel = 27;
    public static final int location = 28;
    public static final int model = 29;
    public static final int primary = 30;
    public static final int protectedSince = 31;
    public static final int regionName = 32;
    public static final int regionSelection = 33;
    public static final int running = 34;
    public static final int sendLogsInProgress = 35;
    public static final int subtitle = 36;
    public static final int title = 37;
    public static final int titleColor = 38;
    public static final int userInput = 39;
    public static final int version = 40;
    public static final int viewModel = 41;
    public static final int vpnIpAddress = 42;
    public static final int vpnProtocol = 43;
    public static final int workspace = 44;
}
