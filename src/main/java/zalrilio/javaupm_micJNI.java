/*
 * Loads the native library on first use of this class and declares the static native entry points
 * that Microphone and thresholdContext call, each taking a native address plus its Java object.
 */
package zalrilio;

public class javaupm_micJNI {
  static {
    // If the library fails to load, the error is printed and the JVM exits with status 1, so no
    // wrapper works without it.
    try {
        System.loadLibrary("javaupm_mic");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("Native code library failed to load. \n" + e);
      System.exit(1);
    }
  }

  public final static native void thresholdContext_averageReading_set(long jarg1, thresholdContext jarg1_, int jarg2);
  public final static native int thresholdContext_averageReading_get(long jarg1, thresholdContext jarg1_);
  public final static native void thresholdContext_runningAverage_set(long jarg1, thresholdContext jarg1_, int jarg2);
  public final static native int thresholdContext_runningAverage_get(long jarg1, thresholdContext jarg1_);
  public final static native void thresholdContext_averagedOver_set(long jarg1, thresholdContext jarg1_, int jarg2);
  public final static native int thresholdContext_averagedOver_get(long jarg1, thresholdContext jarg1_);
  /**
   * The new_ functions return a native address that the wrappers store, and the delete_ functions
   * take it back to free it.
   */
  public final static native long new_thresholdContext();
  public final static native void delete_thresholdContext(long jarg1);
  public final static native long new_Microphone(int jarg1);
  public final static native void delete_Microphone(long jarg1);
  public final static native int Microphone_getSampledWindow(long jarg1, Microphone jarg1_, long jarg2, short[] jarg3);
  public final static native int Microphone_findThreshold(long jarg1, Microphone jarg1_, long jarg2, thresholdContext jarg2_, long jarg3, short[] jarg4);
  public final static native void Microphone_printGraph(long jarg1, Microphone jarg1_, long jarg2, thresholdContext jarg2_);
}
