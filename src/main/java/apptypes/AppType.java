package apptypes;

/**
 * The GraphQL AppType enum: the app that asks for an NFC tag check.
 */
public enum AppType {
  CERTAPP("CERTAPP");

  /**
   * The exact string written for appType in the query variables.
   */
  private final String rawValue;

  AppType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }
}
