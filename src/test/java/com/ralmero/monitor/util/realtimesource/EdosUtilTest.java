/*
 * Drives EdosUtil against a scripted HTTP server bound to its RestTemplate and pins down which URL
 * and body each method sends. It also checks how replies become PointData, DNAVal or DNAStatVal,
 * and what comes back on empty, not-found or failed replies. Expectations are matched in
 * declaration order, so each test declares requests in the order its calls make them, and verify
 * afterwards fails if any went unused. Times go out in milliseconds and come back truncated to
 * seconds.
 */
package com.ralmero.monitor.util.realtimesource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.ralmero.common.model.DNAStatVal;
import com.ralmero.common.model.DNAVal;
import com.ralmero.common.model.PointData;
import com.ralmero.monitor.model.auto.Windpowerstationtestingpoint2;
import com.ralmero.monitor.model.auto.Windturbinetestingpointai2;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

@SpringBootTest
class EdosUtilTest {

    /**
     * Every expected URL starts with this base, which must equal the one the util sends to in this
     * context.
     */
    private static final String BASE = "http://127.0.0.1:8011/ts";
    /**
     * Seconds; requests carry it as milliseconds by appending 000, so T becomes 1700000000000.
     */
    private static final long T = 1700000000L;

    @Resource
    private IEdosUtil edosUtil;

    private MockRestServiceServer server;

    @BeforeEach
    void bindServer() {
        // Reads the util's private restTemplate field by reflection, so renaming that field breaks
        // every test here; a new server per test drops the previous expectations.
        server = MockRestServiceServer.bindTo((RestTemplate) ReflectionTestUtils.getField(edosUtil, "restTemplate")).build();
    }

    @AfterEach
    void allRequestsMade() {
        server.verify();
    }

    /**
     * Expects one GET to exactly this path and query; a null json gives a 200 reply with an empty
     * body.
     */
    private void answer(String path, String json) {
        server.expect(requestTo(BASE + path)).andExpect(method(HttpMethod.GET))
                .andRespond(json == null ? withSuccess() : withSuccess(json, MediaType.APPLICATION_JSON));
    }

    /**
     * Expects a POST whose body equals json in strict mode, so extra fields or a different array
     * order fail.
     */
    private void expectWrite(String path, String json) {
        server.expect(requestTo(BASE + path)).andExpect(method(HttpMethod.POST))
                .andExpect(content().json(json, true)).andRespond(withSuccess());
    }

    /**
     * The ts is the seconds followed by 123, i.e. milliseconds with a 123 ms remainder, so reads
     * must drop it: 1700000000123 comes back as 1700000000.
     */
    private static String sample(long seconds, String value) {
        return "{\"ts\":" + seconds + "123,\"status\":0," + value + "}";
    }

    /**
     * Station reads use the code as the key and add thingType=station, the station ID as thingId
     * and the uniform code.
     */
    private static Windpowerstationtestingpoint2 stationPoint() {
        Windpowerstationtestingpoint2 point = new Windpowerstationtestingpoint2();
        point.setCode("P1");
        point.setWindpowerstationid("S1");
        point.setUniformcode("U1");
        return point;
    }

    private static Windturbinetestingpointai2 turbinePoint() {
        Windturbinetestingpointai2 point = new Windturbinetestingpointai2();
        point.setId("T1");
        point.setModelid("M1");
        return point;
    }

    /**
     * Matches the entry ErrorRequest.RequestError builds: the id with value "0" and 0.0.
     */
    private static void assertPlaceholder(String id, PointData data) {
        assertEquals(id, data.getEdnaId());
        assertEquals("0", data.getPointValue());
        assertEquals(0D, data.getPointValueInDouble());
    }

    @Test
    void readsLatestValues() throws Exception {
        // One reply holding a double for a and a long for b serves every plain-id read below; the
        // util picks the requested keys out of it.
        String ab = "{\"a\":" + sample(T, "\"doubleValue\":2.5") + ",\"b\":" + sample(T, "\"longValue\":7") + "}";
        answer("/latest?null=0&keys=P1&thingType=station&thingId=S1&uniformCodes=U1", "{\"P1\":" + sample(T, "\"doubleValue\":1.5") + "}");
        answer("/latest?null=0&keys=T1", "{\"T1\":" + sample(T, "\"stringValue\":\"4\"") + "}");
        answer("/latest?null=0&keys=a", ab);
        answer("/latest?null=0&keys=a,b,a", ab);
        // c is missing from the reply, so its entry has a null value rather than the zero entry an
        // empty reply gives.
        answer("/latest?null=0&keys=b,c", ab);
        answer("/latest?null=0&keys=a,b", ab);
        answer("/latest?null=0&keys=b,a", ab);

        PointData station = edosUtil.getRealData(stationPoint());
        assertEquals("1.5", station.getPointValue());
        assertEquals(T, station.getPointTime());
        // A numeric string value is parsed, so "4" reads as 4.0.
        assertEquals(4D, edosUtil.getRealData(turbinePoint()).getPointValueInDouble());
        assertEquals(2.5, edosUtil.getRealData("a").getPointValueInDouble());
        List<PointData> ids = edosUtil.getRealData("a", "b", "a");
        assertEquals(List.of("2.5", "7", "2.5"), ids.stream().map(PointData::getPointValue).toList());
        // Both "a" entries are the same object, so changing one changes the other.
        assertSame(ids.get(0), ids.get(2));
        List<PointData> list = edosUtil.getRealData(List.of("b", "c"));
        assertEquals(7D, list.get(0).getPointValueInDouble());
        assertEquals(null, list.get(1).getPointValue());
        assertEquals(Map.of("a", 2.5, "b", 7D), edosUtil.getRealDataMap("a", "b"));
        // Values follow the requested order, b then a; Time is the sample's seconds as an int, and
        // T fits below Integer.MAX_VALUE.
        DNAVal[] vals = edosUtil.getRealtimeTagValues("b", "a");
        assertEquals((int) T, vals[0].Time);
        assertEquals(2.5, vals[1].DValue);
    }

    @Test
    void latestBooleansReadAsOneAndZero() throws Exception {
        // Booleans map to 1 and 0 in every latest read, both as text and as double.
        String flags = "{\"a\":" + sample(T, "\"booleanValue\":true") + ",\"b\":" + sample(T, "\"booleanValue\":false") + "}";
        answer("/latest?null=0&keys=a,b", flags);
        answer("/latest?null=0&keys=a,b", flags);
        answer("/latest?null=0&keys=a,b", flags);

        assertEquals(List.of("1", "0"), edosUtil.getRealData("a", "b").stream().map(PointData::getPointValue).toList());
        assertEquals(List.of(1D, 0D), edosUtil.getRealData(List.of("a", "b")).stream().map(PointData::getPointValueInDouble).toList());
        assertEquals(Map.of("a", 1D, "b", 0D), edosUtil.getRealDataMap("a", "b"));
    }

    @Test
    void nonNumericStringsKeepTheirTextAndTheOtherValues() throws Exception {
        String ab = "{\"a\":" + sample(T, "\"stringValue\":\"fault\"") + ",\"b\":" + sample(T, "\"doubleValue\":2") + "}";
        answer("/latest?null=0&keys=T1", "{\"T1\":" + sample(T, "\"stringValue\":\"fault\"") + "}");
        answer("/latest?null=0&keys=a,b", ab);
        answer("/latest?null=0&keys=a,b", ab);
        answer("/latest?null=0&keys=a,b", ab);
        answer("/history/raw?null=0&tagName=a&startTs=" + T + "000&endTs=" + (T + 60) + "000",
                "[" + sample(T, "\"stringValue\":\"fault\"") + "," + sample(T + 60, "\"doubleValue\":1") + "]");

        PointData text = edosUtil.getRealData(turbinePoint());
        assertEquals("fault", text.getPointValue());
        // Text that is not a number keeps its text and leaves the double null, while other keys
        // still get their values.
        assertEquals(null, text.getPointValueInDouble());
        assertEquals(2D, edosUtil.getRealData("a", "b").get(1).getPointValueInDouble());
        assertEquals("fault", edosUtil.getRealData(List.of("a", "b")).get(0).getPointValue());
        assertEquals(2D, edosUtil.getRealDataMap("a", "b").get("b"));
        List<PointData> raw = edosUtil.getHistoryDatasRaw("a", T, T + 60);
        // A whole double prints without a fraction: 1.0 reads as the text 1.
        assertEquals(List.of("fault", "1"), raw.stream().map(PointData::getPointValue).toList());
        assertEquals(1D, raw.get(1).getPointValueInDouble());
    }

    @Test
    void notFoundOrEmptyBodyGivesErrorEntries() throws Exception {
        // An empty body and an empty JSON object both count as no data; each pass of the loop
        // below uses one of them, in the order its four calls make requests.
        for (String body : new String[] {null, "{}"}) {
            answer("/latest?null=0&keys=a", body);
            answer("/latest?null=0&keys=P1&thingType=station&thingId=S1&uniformCodes=U1", body);
            answer("/latest?null=0&keys=a,b", body);
            answer("/latest?null=0&keys=a,b", body);
        }
        for (String path : new String[] {"/latest?null=0&keys=T1", "/latest?null=0&keys=a,b", "/latest?null=0&keys=a,b"}) {
            // Not found also yields zero entries or an empty map, for the turbine read and the two
            // a,b reads after the loop.
            server.expect(requestTo(BASE + path)).andRespond(withStatus(HttpStatus.NOT_FOUND));
        }
        // A 400 reply is not turned into a zero entry; the exception reaches the caller.
        server.expect(requestTo(BASE + "/latest?null=0&keys=T1")).andRespond(withStatus(HttpStatus.BAD_REQUEST));

        for (int i = 0; i < 2; i++) {
            assertPlaceholder("a", edosUtil.getRealData("a"));
            assertPlaceholder("P1", edosUtil.getRealData(stationPoint()));
            assertTrue(edosUtil.getRealDataMap("a", "b").isEmpty());
            assertEquals(0, edosUtil.getRealtimeTagValues("a", "b")[1].Status);
        }
        assertPlaceholder("T1", edosUtil.getRealData(turbinePoint()));
        List<PointData> ids = edosUtil.getRealData("a", "b");
        assertPlaceholder("b", ids.get(1));
        assertTrue(edosUtil.getRealDataMap("a", "b").isEmpty());
        assertThrows(HttpClientErrorException.class, () -> edosUtil.getRealData(turbinePoint()));
    }

    @Test
    void snapOlderThanTheIntervalBecomesAPlaceholder() throws Exception {
        // Snap over 120 s with period 60; each returned sample is then checked by a section read
        // at its own ts.
        answer("/history/snap?null=0&tagName=P1&startTs=" + T + "000&endTs=" + (T + 120) + "000&interval=60",
                "[" + sample(T + 60, "\"doubleValue\":3") + "," + sample(T + 120, "\"doubleValue\":4") + "]");
        // At T+60 the latest sample is from T+30, 30 s old and within the 60 s interval, so value
        // 3 is kept.
        answer("/history/section?null=0&tagNames=P1&ts=" + (T + 60) + "000", "{\"P1\":" + sample(T + 30, "\"doubleValue\":3") + "}");
        // At T+120 the latest sample is from T, 120 s old and past the interval, so that slot
        // becomes a zero entry timed T+120.
        answer("/history/section?null=0&tagNames=P1&ts=" + (T + 120) + "000", "{\"P1\":" + sample(T, "\"doubleValue\":4") + "}");

        List<PointData> snaps = edosUtil.getHistoryDatasSnap(stationPoint(), T, T + 120, null, 60L);

        assertEquals("3", snaps.get(0).getPointValue());
        assertPlaceholder("P1", snaps.get(1));
        assertEquals(T + 120, snaps.get(1).getPointTime());
    }

    @Test
    void snapWithCountAndNoPeriodUsesTheDerivedInterval() throws Exception {
        // Count 2 with no period over 120 s gives interval 120 / 2 = 60.
        answer("/history/snap?null=0&tagName=P1&startTs=" + T + "000&endTs=" + (T + 120) + "000&interval=60",
                "[" + sample(T + 60, "\"doubleValue\":3") + "]");
        answer("/history/section?null=0&tagNames=P1&ts=" + (T + 60) + "000", "{\"P1\":" + sample(T + 30, "\"doubleValue\":3") + "}");
        // An empty snap reply falls back to one section read at the start time; its sample from
        // T-30 gives the single result 5.
        answer("/history/snap?null=0&tagName=T1&startTs=" + T + "000&endTs=" + (T + 120) + "000&interval=60", "[]");
        answer("/history/section?null=0&tagNames=T1&ts=" + T + "000", "{\"T1\":" + sample(T - 30, "\"doubleValue\":5") + "}");

        assertEquals("3", edosUtil.getHistoryDatasSnap(stationPoint(), T, T + 120, 2L, null).get(0).getPointValue());
        List<PointData> fallback = edosUtil.getHistoryDatasSnap(turbinePoint(), T, T + 120, 2L, null);
        assertEquals(1, fallback.size());
        assertEquals("5", fallback.get(0).getPointValue());
    }

    @Test
    void readsRawHistory() throws Exception {
        answer("/history/raw?null=0&tagName=a&startTs=" + T + "000&endTs=" + (T + 60) + "000",
                "[" + sample(T, "\"doubleValue\":1") + "," + sample(T + 60, "\"booleanValue\":true") + "]");

        List<PointData> raw = edosUtil.getHistoryDatasRaw("a", T, T + 60);

        assertEquals(List.of(T, T + 60), raw.stream().map(PointData::getPointTime).toList());
        assertEquals(List.of(1D, 1D), raw.stream().map(PointData::getPointValueInDouble).toList());
    }

    @Test
    void statTypePicksMaxMinOrAvg() throws Exception {
        String stat = "[{\"avg\":" + sample(T, "\"doubleValue\":2") + ",\"max\":" + sample(T + 10, "\"doubleValue\":3")
                + ",\"min\":" + sample(T + 20, "\"doubleValue\":1") + "}]";
        // Count 1 over 60 s, period 60 alone, and count 1 with period 5 all send interval 60, so
        // count wins over period.
        for (int type = 0; type < 3; type++) {
            answer("/history/stat?null=0&tagName=a&startTs=" + T + "000&endTs=" + (T + 60) + "000&interval=60", stat);
        }

        // Type 0 picks max (ts T+10), type 1 min (value 1) and type 2 avg (2.0).
        assertEquals(T + 10, edosUtil.getHistStat("a", T, T + 60, 1L, null, 0).get(0).getPointTime());
        assertEquals("1", edosUtil.getHistStat("a", T, T + 60, null, 60L, 1).get(0).getPointValue());
        assertEquals(2D, edosUtil.getHistStat("a", T, T + 60, 1L, 5L, 2).get(0).getPointValueInDouble());
    }

    @Test
    void statValuesOrTheStatusZeroEntry() throws Exception {
        answer("/history/stat?null=0&tagName=a&startTs=" + T + "000&endTs=" + (T + 60) + "000&interval=30",
                "[{\"avg\":" + sample(T, "\"doubleValue\":2") + ",\"max\":" + sample(T + 10, "\"doubleValue\":3")
                        + ",\"min\":" + sample(T + 20, "\"doubleValue\":1") + "}]");
        answer("/history/stat?null=0&tagName=a&startTs=" + T + "000&endTs=" + (T + 60) + "000", "[]");

        DNAStatVal val = edosUtil.getHistStat("a", T, T + 60, 30)[0];
        assertEquals(3D, val.max.DValue);
        assertEquals((int) T + 20, val.min.Time);
        DNAStatVal[] empty = edosUtil.getHistStat("a", T, T + 60, null);
        // An empty reply still yields one DNAStatVal, not an empty array.
        assertEquals(1, empty.length);
        assertEquals(0, empty[0].avg.Status);
    }

    @Test
    void readsValuesAtAnInstant() throws Exception {
        // The reply lists b before a, yet the result below follows the name order a, b.
        answer("/history/section?tagNames=a,b&ts=" + T + "000",
                "{\"b\":" + sample(T - 5, "\"doubleValue\":8") + ",\"a\":" + sample(T - 9, "\"doubleValue\":6") + "}");

        DNAVal[] vals = edosUtil.getHistMatrix(new String[] {"a", "b"}, (int) T);

        assertEquals(6D, vals[0].DValue);
        // Time is the sample's own time T-5, not the requested instant.
        assertEquals((int) T - 5, vals[1].Time);
    }

    /**
     * Sets no status; the writes below still carry status 0.
     */
    private static PointData point(String tag, long time, double value) {
        PointData data = new PointData();
        data.setEdnaId(tag);
        data.setPointTime(time);
        data.setPointValueInDouble(value);
        return data;
    }

    @Test
    void writesHistory() throws Exception {
        // One point goes to /history as tagName plus tsData, with the time in milliseconds and the
        // double value.
        expectWrite("/history", "{\"tagName\":\"a\",\"tsData\":{\"ts\":" + T + "000,\"status\":0,\"doubleValue\":1.5}}");
        expectWrite("/history/batch", "[{\"tagName\":\"a\",\"tsData\":{\"ts\":" + T + "000,\"status\":0,\"doubleValue\":1.5}},"
                + "{\"tagName\":\"b\",\"tsData\":{\"ts\":" + (T + 1) + "000,\"status\":0,\"doubleValue\":2.0}}]");

        edosUtil.updatePoint(point("a", T, 1.5));
        edosUtil.updatePoint(List.of(point("a", T, 1.5), point("b", T + 1, 2)));
    }

    @Test
    void writesLatest() throws Exception {
        expectWrite("/latest", "{\"tagName\":\"a\",\"tsData\":{\"ts\":" + T + "000,\"status\":0,\"doubleValue\":1.5}}");
        expectWrite("/latest/batch", "[{\"tagName\":\"b\",\"tsData\":{\"ts\":" + T + "000,\"status\":0,\"doubleValue\":2.0}}]");
        expectWrite("/latest/batch", "[{\"tagName\":\"c\",\"tsData\":{\"ts\":" + T + "000,\"status\":0,\"doubleValue\":3.0}}]");
        // DNAVal Time is in seconds and is written as milliseconds, like PointData times.
        DNAVal val = new DNAVal();
        val.Time = (int) T;
        val.DValue = 3;

        edosUtil.sendSinglePoint(point("a", T, 1.5));
        edosUtil.sendMultiPoint(List.of(point("b", T, 2)));
        edosUtil.sendMultiPoint(new String[] {"c"}, new DNAVal[] {val});
        // With two names and one value only c is sent, with no exception; names without values are
        // dropped.
        edosUtil.sendMultiPoint(new String[] {"c", "d"}, new DNAVal[] {val});
    }
}
