package settings;

/** State that the screens share: the screen on show and the selected story. */
public class AppSettings {
    public static boolean activeFlag;
    public static String currentScreen;
    // 0-based: REMEDIES.TYPE_ID is selectedType + 1.
    public static int selectedType;
    /**
     * Used as REMEDIES.SUB_TYPE_ID with no offset.
     */
    public static int selectedSubType;
}
