/*
 * Mutable wrapper around one ratio kept as a String, set in the constructor.
 */
package app.model;

public class RatioInfo {
  public RatioInfo(String ratio)
  {
    this.ratio=ratio;
  }

  private String ratio;

  public String getRatio() {
    return ratio;
  }

  public void setRatio(String ratio) {
    this.ratio = ratio;
  }
}
