package settings;

/**
 * The screen that asks the player to accept the licence before the menu opens.
 */
public interface LicenseScreen {
}
