/*
 * Wraps a native microphone held by its address: the constructor allocates it natively, each
 * method forwards that address and this object to a native call, and delete frees it if this
 * wrapper owns it.
 */
package zalrilio;

public class Microphone {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Microphone(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Microphone obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing ownership before the native free and zeroing the address afterward mean repeated
   * calls, including from finalize, free it at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_micJNI.delete_Microphone(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Microphone(int pin) {
    this(javaupm_micJNI.new_Microphone(pin), true);
  }

  public int getSampledWindow(long windowSize, short[] data) {
    return javaupm_micJNI.Microphone_getSampledWindow(swigCPtr, this, windowSize, data);
  }

  public int findThreshold(thresholdContext ctx, long windowSize, short[] data) {
    return javaupm_micJNI.Microphone_findThreshold(swigCPtr, this, thresholdContext.getCPtr(ctx), ctx, windowSize, data);
  }

  public void printGraph(thresholdContext ctx) {
    javaupm_micJNI.Microphone_printGraph(swigCPtr, this, thresholdContext.getCPtr(ctx), ctx);
  }

}
