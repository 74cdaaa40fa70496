/*
 * Renders recorded timing spans as an HTML page. Each thread's span tree is flattened depth-first
 * and drawn as absolutely positioned boxes whose left edge and width come from start offset and
 * duration. A millisecond ruler is drawn under each thread's boxes. One shared instance holds the
 * thread spans, the root span whose start time anchors every offset, and a reusable text buffer.
 * Offsets are read through the static instance field, so instance and instance.root must be set
 * before handle runs.
 */
package app.trace.report;

import app.core2.GameApp;
import app.platform.io.ExceptionHandler;
import app.common.TextUtils2;
import app.lookup.CollectionUtils;
import app.web.server.Handler2;
import app.web.server.WriterSupplier;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TraceReport
implements Handler2 {

   /**
    * Time anchor: every start offset and the ruler length subtract root.startTime.
    */
   TraceSpan root;
   /**
    * Each entry's name heads a row, and its descendants are drawn as boxes; the entry itself gets
    * no box.
    */
   List<TraceSpan> threads = new ArrayList();
   Map<Thread, TraceReport.TraceSpan> spansByThread = new HashMap();
   /**
    * Pixels per millisecond; at 5, a 100 ms tick is 500 px wide.
    */
   int scale = 5;
   static TraceReport instance;
   /**
    * Shared by formatDuration, which clears it on each call and returns a String built from it.
    */
   private StringBuilder buffer = new StringBuilder();
   private ExceptionHandler logger;
   public boolean enabled;


   private TraceReport() {
      this.logger = GameApp.getService(ExceptionHandler.class);
   }

   /**
    * The constructor is private and only called here, so instance is the only object of this
    * class.
    */
   public static final TraceReport getInstance() {
      if(instance == null) {
         instance = new TraceReport();
      }

      return instance;
   }

   /**
    * Pre-order walk: each child is added before its own descendants, so a parent's box is written
    * before its children's. The starting span is not included. A null result starts a new list,
    * which the recursion then fills.
    */
   private static List<TraceReport.TraceSpan> collectDescendants(TraceReport.TraceSpan parent, List<TraceReport.TraceSpan> result) {
      if(result == null) {
         result = new ArrayList();
      }

      if(parent.children != null) {
         Iterator<TraceReport.TraceSpan> iterator = parent.children.iterator();

         while(iterator.hasNext()) {
            TraceReport.TraceSpan child = iterator.next();
            result.add(child);
            if(!CollectionUtils.isEmptyList(child.children)) {
               collectDescendants(child, result);
            }
         }
      }

      return result;
   }

   private int toPixels(long nanos) {
      // Truncates to whole milliseconds before scaling: 2,900,000 ns gives 2 × 5 = 10 px. An
      // unfinished span's duration of -1 gives 0 px.
      return (int)(nanos / 1000000L * (long)this.scale);
   }

   // Formats nanoseconds as milliseconds; the last shown digit is rounded from the one after it
   private String formatDuration(long nanos) {
      double millis = (double)nanos / 1000000.0D;
      long wholeMillis = (long)millis;
      this.buffer.setLength(0);
      if(millis > 1000.0D) {
         // whole milliseconds with a comma between groups of three digits
         String digits = String.valueOf((long)((int)(10.0D * (millis - (double)wholeMillis)) >= 5 ? millis + 1.0D : millis));
         int groupCount = 0;

         // Digits are inserted at the front from right to left, with a comma after every third
         // unless it is the leading digit, so 123456 becomes 123,456.
         for(int index = digits.length() - 1; index >= 0; --index) {
            this.buffer.insert(0, digits.charAt(index));
            int nextCount = groupCount + 1;
            if(groupCount == 2 && index != 0) {
               this.buffer.insert(0, ',');
               nextCount = 0;
            }

            groupCount = nextCount;
         }

         return this.buffer.toString();
      } else if(millis > 100.0D) {
         int fraction = (int)(100.0D * (millis - (double)wholeMillis));
         int firstDigit = fraction / 10 % 10;
         // Example: 100,250,000 ns is 100.25 ms, fraction 25, first digit 2, and the trailing 5
         // bumps it to give 100.3.
         if(fraction % 10 >= 5) {
            firstDigit = firstDigit + 1;
         }

         this.buffer.append(wholeMillis).append('.').append(firstDigit);
         return this.buffer.toString();
      } else if(millis > 10.0D) {
         int fraction = (int)(1000.0D * (millis - (double)wholeMillis));
         int firstDigit = fraction / 100 % 10;
         int secondDigit = fraction / 10 % 10;
         if(fraction % 10 >= 5) {
            secondDigit = secondDigit + 1;
         }

         this.buffer.append(wholeMillis).append('.').append(firstDigit).append(secondDigit);
         return this.buffer.toString();
      } else if(millis > 1.0D) {
         int fraction = (int)(10000.0D * (millis - (double)wholeMillis));
         int firstDigit = fraction / 1000 % 10;
         int secondDigit = fraction / 100 % 10;
         int thirdDigit = fraction / 10 % 10;
         if(fraction % 10 >= 5) {
            thirdDigit = thirdDigit + 1;
         }

         this.buffer.append(wholeMillis).append('.').append(firstDigit).append(secondDigit).append(thirdDigit);
         return this.buffer.toString();
      } else {
         // An unfinished span's duration of -1 ns gives millis just below 0 and fraction 0, so it
         // prints 0.0000.
         int fraction = (int)(100000.0D * (millis - (double)wholeMillis));
         int firstDigit = fraction / 10000 % 10;
         int secondDigit = fraction / 1000 % 10;
         int thirdDigit = fraction / 100 % 10;
         int fourthDigit = fraction / 10 % 10;
         if(fraction % 10 >= 5) {
            fourthDigit = fourthDigit + 1;
         }

         this.buffer.append(wholeMillis).append('.').append(firstDigit).append(secondDigit).append(thirdDigit).append(fourthDigit);
         return this.buffer.toString();
      }
   }

   public static boolean isEnabled() {
      // Goes through getInstance, so calling this creates the shared instance if none exists.
      return getInstance().enabled;
   }

   @Override
   public final void handle(WriterSupplier supplier) throws IOException {
      Writer writer = supplier.writer();
      writer.append("<style>");
      writer.append("\r\n");
      writer.append(".thread {position: relative; height: 420px}");
      writer.append("\r\n");
      writer.append(".t {position: absolute; top: ").append("388").append("px; border-left: 1px solid #000000; border-bottom: 1px solid #000000; font-family: serif; font-size: 12px;}");
      writer.append("\r\n");
      writer.append(".b {position: absolute; border: 1px solid #000000; font-family: serif; font-size: 12px; word-wrap: break-word;}").append("\r\n");

      // one style per nesting depth, each lower and in a lighter green
      for(int depth = 0; depth < 12; ++depth) {
         // Depth 0 gets rgb(230,255,230) at top 0 with height 384. Depth 11 gets rgb(153,167,153)
         // at top 352 with height 32, so deeper boxes are shorter and sit lower in the 420 px row.
         int shade = 230 - depth * 7;
         int top = depth * 32;
         writer.append(".b").append(String.valueOf(depth)).append(" {top: ").append(String.valueOf(top)).append("px; height: ").append(String.valueOf(384 - top)).append("px; background-color: rgb(").append(String.valueOf(shade)).append(",").append(String.valueOf(255 - depth * 8)).append(",").append(String.valueOf(shade)).append(");");
         writer.append("}");
         writer.append("\r\n");
      }

      writer.append("</style>");
      writer.append("\r\n");
      writer.append(new Date().toString()).append("<br>").append("\r\n");
      Iterator<TraceReport.TraceSpan> threadIterator = instance.threads.iterator();

      while(threadIterator.hasNext()) {
         TraceReport.TraceSpan threadSpan = threadIterator.next();
         writer.append("<div class=\"thread\">");
         writer.append("<strong>").append(threadSpan.threadName).append("</strong>").append("\r\n");
         writer.append("<div>").append("\r\n");
         List<TraceReport.TraceSpan> spans = collectDescendants(threadSpan, null);
         Iterator<TraceReport.TraceSpan> spanIterator = spans.iterator();

         while(spanIterator.hasNext()) {
            TraceReport.TraceSpan span = spanIterator.next();
            int width = this.toPixels(span.duration());
            String tagSuffix;
            if(CollectionUtils.isEmptyArray(span.tags)) {
               tagSuffix = "";
            } else {
               tagSuffix = ":" + TextUtils2.joinTags(span.tags);
            }

            String title = span.name + tagSuffix + " (" + this.formatDuration(span.startOffset()) + " : " + this.formatDuration(span.duration()) + ")";
            String label;
            // The hover title always carries the name, tags, offset and duration. The visible
            // label repeats them only when the box is wider than 40 px, which at scale 5 means at
            // least 9 whole milliseconds.
            if(width > 40) {
               label = span.name + tagSuffix + "<br>" + this.formatDuration(span.startOffset()) + " : " + this.formatDuration(span.duration());
            } else {
               label = "...";
            }

            // The classes 'b bN' combine the shared box style with that depth's top, height and
            // colour. Name and tags are written into the markup as they are.
            writer.append("<div title=\"").append(title).append("\" class='b b").append(String.valueOf(span.depth())).append("' style='left: ").append(String.valueOf(this.toPixels(span.startOffset()))).append("px; width: ").append(String.valueOf(width)).append("px'>").append(label).append("</div>");
            writer.append("\r\n");
         }

         writer.append("</div>").append("\r\n");
         writer.append("<div>").append("\r\n");
         TraceReport.TraceSpan lastSpan = spans.isEmpty() ? null : spans.get(spans.size() - 1);
         // The length comes from the last span in pre-order: its end relative to root if it has
         // ended, else its start offset, in whole ms. An end 1,250 ms after root gives marks 0
         // through 1200.
         int totalMillis = lastSpan == null ? 0 : (int)((lastSpan.endTime > 0L ? lastSpan.endTime - instance.root.startTime : lastSpan.startOffset()) / 1000000L);

         // time scale with a mark every 100 ms
         for(int mark = 0; mark < totalMillis; mark += 100) {
            writer.append("<div class='t' style='width: ").append(String.valueOf(100 * this.scale)).append("px; left: ").append(String.valueOf(this.scale * mark)).append("'>").append(String.valueOf(mark)).append("</div>");
            writer.append("\r\n");
         }

         writer.append("</div>").append("\r\n");
         writer.append("</div>").append("\r\n");
      }

   }

   /**
    * startTime is read from System.nanoTime when the span is created; endTime stays 0 until it is
    * set.
    */
   public static final class TraceSpan {

      public String threadName;
      public String name;
      public String[] tags;
      public long startTime = System.nanoTime();
      public long endTime;
      /**
       * Being transient keeps the tree links out of Java serialization of a span.
       */
      public transient TraceReport.TraceSpan parent;
      public transient List<TraceReport.TraceSpan> children;


      public final int depth() {
         // Counts parent links recursively: a span without a parent is 0, and its child is 1.
         return this.parent == null?0:this.parent.depth() + 1;
      }

      public final long duration() {
         // Returns -1 while endTime is still 0, meaning the span has not ended.
         return this.endTime == 0L?-1L:this.endTime - this.startTime;
      }

      public final long startOffset() {
         // Nanoseconds since the shared root span started; needs TraceReport.instance and its root
         // to be non-null.
         return this.startTime - TraceReport.instance.root.startTime;
      }
   }
}
