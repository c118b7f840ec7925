/*
 * Keeps three integer fields in native memory, read and written through get/set pairs that pass
 * the stored address to native calls; Microphone reads that address through getCPtr when given a
 * context.
 */
package zalrilio;

public class thresholdContext {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected thresholdContext(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null context maps to address 0, which the native side then receives.
   */
  protected static long getCPtr(thresholdContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_micJNI.delete_thresholdContext(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAverageReading(int value) {
    javaupm_micJNI.thresholdContext_averageReading_set(swigCPtr, this, value);
  }

  public int getAverageReading() {
    return javaupm_micJNI.thresholdContext_averageReading_get(swigCPtr, this);
  }

  public void setRunningAverage(int value) {
    javaupm_micJNI.thresholdContext_runningAverage_set(swigCPtr, this, value);
  }

  public int getRunningAverage() {
    return javaupm_micJNI.thresholdContext_runningAverage_get(swigCPtr, this);
  }

  public void setAveragedOver(int value) {
    javaupm_micJNI.thresholdContext_averagedOver_set(swigCPtr, this, value);
  }

  public int getAveragedOver() {
    return javaupm_micJNI.thresholdContext_averagedOver_get(swigCPtr, this);
  }

  /**
   * Allocates a new native object and owns it, so delete or finalize frees it.
   */
  public thresholdContext() {
    this(javaupm_micJNI.new_thresholdContext(), true);
  }

}
