package app;

/**
 * The GraphQL PageId enum: the page a video lookup is made for.
 */
public enum PageId {
  CERT("CERT");

  /**
   * The exact string sent to the server for this value.
   */
  private final String rawValue;

  PageId(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }
}
