/*
 * Reads three four-sample windows from the microphone on the pin given as the first argument
 * (default 0), averaging each over two readings in a threshold context and printing its graph.
 */
import zalrilio.Microphone;
import zalrilio.thresholdContext;

public class MicrophoneExample {
  public static void main(String[] args) {
    Microphone mic = new Microphone(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    thresholdContext ctx = new thresholdContext();
    ctx.setAveragedOver(2);
    short[] buffer = new short[4];
    for (int i = 0; i < 3; i++) {
      int len = mic.getSampledWindow(buffer.length, buffer);
      mic.findThreshold(ctx, len, buffer);
      mic.printGraph(ctx);
    }
    mic.delete();
    ctx.delete();
  }
}
