/*
 * Runs the whole application in-process and drives IEdosUtil end to end: it writes four one-minute
 * history samples and one latest sample per tag, then prints the latest values, a 90-second
 * snapshot series, the raw samples, one average and the values at one instant. Writes come first
 * so the reads after them can find the data.
 */
import com.ralmero.common.model.DNAVal;
import com.ralmero.common.model.PointData;
import com.ralmero.monitor.Monitor8083Main;
import com.ralmero.monitor.util.realtimesource.IEdosUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example caller of IEdosUtil: starts the application context as the service does, on a free
 * port, writes latest and history samples for two tags and prints what is read back.
 */
public class EdosExample {

    public static void main(String[] args) throws Exception {
        // Port 0 lets Spring pick any free port, so the example can run beside a service already
        // bound to its usual port.
        ConfigurableApplicationContext context = SpringApplication.run(Monitor8083Main.class, "--server.port=0");
        IEdosUtil edosUtil = context.getBean(IEdosUtil.class);
        String[] tags = {"example.power", "example.speed"};
        long begin = 1700000000L;

        List<PointData> history = new ArrayList<>();
        List<PointData> latest = new ArrayList<>();
        for (int t = 0; t < tags.length; t++) {
            for (int i = 0; i < 4; i++) {
                // Tag 0 gets 10, 11, 12, 13 at begin, +60, +120, +180; tag 1 gets 20 to 23.
                history.add(point(tags[t], begin + i * 60, 10 * (t + 1) + i));
            }
            latest.add(point(tags[t], begin + 180, 10 * (t + 1) + 3));
        }
        edosUtil.updatePoint(history);
        edosUtil.sendMultiPoint(latest);

        System.out.println("latest: " + edosUtil.getRealData(tags));
        System.out.println("snap:   " + edosUtil.getHistoryDatasSnap(tags[0], begin, begin + 180, null, 90L));
        System.out.println("raw:    " + edosUtil.getHistoryDatasRaw(tags[0], begin, begin + 180));
        // Type 2 selects the average of each window, as EdosUtilTest checks.
        System.out.println("avg:    " + edosUtil.getHistStat(tags[0], begin, begin + 180, 1L, null, 2));
        for (DNAVal val : edosUtil.getHistMatrix(tags, (int) begin + 90)) {
            System.out.println("matrix: time " + val.Time + " value " + val.DValue);
        }
        context.close();
    }

    private static PointData point(String tag, long time, double value) {
        PointData data = new PointData();
        data.setEdnaId(tag);
        data.setPointTime(time);
        data.setPointValueInDouble(value);
        return data;
    }
}
