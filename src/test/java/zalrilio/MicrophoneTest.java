/*
 * Checks Microphone against sample files: each test writes readings to a per-pin file under
 * ANALOG_DIR, opens that pin, and checks windowed sampling, threshold averaging, refusal of
 * unwritten pins, null contexts and the example's output.
 */
package zalrilio;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;

public class MicrophoneTest {
  /**
   * If ANALOG_DIR is unset this is null, and pin files resolve against the working directory.
   */
  private static final String DIR = System.getenv("ANALOG_DIR");

  private static Microphone open(int pin, String samples) throws Exception {
    Files.write(new File(DIR, "pin" + pin).toPath(), samples.getBytes(StandardCharsets.UTF_8));
    return new Microphone(pin);
  }

  @Test
  public void samplesWindowAndStartsFileAgain() throws Exception {
    Microphone mic = open(1, "1 2\n3");
    short[] data = new short[5];
    // The file holds three samples, so the fourth wraps back to the first; the fifth slot stays 0.
    assertEquals(4, mic.getSampledWindow(4, data));
    assertArrayEquals(new short[] {1, 2, 3, 1, 0}, data);
    // Asking for 10 yields 5, the array length, and reading resumes after the last sample taken.
    assertEquals(5, mic.getSampledWindow(10, data));
    assertArrayEquals(new short[] {2, 3, 1, 2, 3}, data);
    mic.delete();
  }

  @Test
  public void findThresholdTracksRunningAverage() throws Exception {
    Microphone mic = open(2, "0");
    thresholdContext ctx = new thresholdContext();
    ctx.setAveragedOver(2);
    // Only the first two readings count: 10 and 20 average to 15.
    assertEquals(7, mic.findThreshold(ctx, 2, new short[] {10, 20, 99}));
    assertEquals(15, ctx.getAverageReading());
    assertEquals(18, mic.findThreshold(ctx, 5, new short[] {30, 30}));
    assertEquals(30, ctx.getAverageReading());
    assertEquals(18, ctx.getRunningAverage());
    ctx.delete();
    mic.delete();
  }

  @Test(expected = IllegalArgumentException.class)
  public void pinWithoutInputIsRefused() {
    // No pin99 file is written, so construction must fail.
    new Microphone(99);
  }

  @Test
  public void nullContextThrows() throws Exception {
    Microphone mic = open(3, "5");
    try {
      mic.printGraph(null);
      fail();
    } catch (NullPointerException expected) {
    }
    try {
      mic.findThreshold(null, 1, new short[1]);
      fail();
    } catch (NullPointerException expected) {
    }
    mic.delete();
  }

  @Test
  public void examplePrintsGraph() throws Exception {
    open(4, "8 8").delete();
    // Runs the example source directly, with native libraries and classes from target, on the pin
    // just written.
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "-Djava.library.path=target", "-cp", "target/classes", "examples/MicrophoneExample.java", "4")
        .redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertEquals(0, p.waitFor());
    assertEquals("****\n******\n*******\n", out);
  }
}
