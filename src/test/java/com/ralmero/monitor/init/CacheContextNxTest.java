/*
 * Runs CacheContext with the isnx argument set and checks which caches it fills: points from the
 * second point table are grouped by station ID and then uniform code in wppointmap. The station
 * list and the first table's map stay empty.
 */
package com.ralmero.monitor.init;

import static com.ralmero.monitor.init.CacheContextTest.point;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralmero.monitor.mapper.auto.WindpowerstationMapper;
import com.ralmero.monitor.mapper.auto.Windpowerstationtestingpoint2Mapper;
import com.ralmero.monitor.mapper.auto.WindpowerstationtestingpointMapper;
import com.ralmero.monitor.model.auto.Windpowerstation;
import com.ralmero.monitor.model.auto.Windpowerstationtestingpoint;
import com.ralmero.monitor.model.auto.Windpowerstationtestingpoint2;

import java.util.Set;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

/**
 * Passes --isnx=true as a command-line argument to the test's application context;
 * CacheContextTest runs the same code without it.
 */
@SpringBootTest(args = "--isnx=true")
@Transactional
class CacheContextNxTest {

    @Resource
    private WindpowerstationMapper windpowerstationMapper;
    @Resource
    private WindpowerstationtestingpointMapper windpowerstationtestingpointMapper;
    @Resource
    private Windpowerstationtestingpoint2Mapper windpowerstationtestingpoint2Mapper;
    @Resource
    private CacheContext cacheContext;

    @Test
    void cachesOnlyTheSecondPointTable() throws Exception {
        Windpowerstation station = new Windpowerstation();
        station.setId("S1");
        windpowerstationMapper.insert(station);
        windpowerstationtestingpointMapper.insert(point(new Windpowerstationtestingpoint(), "P1", "S1", "A"));
        // Q2 and Q4 share station S1 and code B, Q3 belongs to S2, which has no station row, and
        // the first table's P1 must appear nowhere.
        windpowerstationtestingpoint2Mapper.insert(point(new Windpowerstationtestingpoint2(), "Q1", "S1", "A"));
        windpowerstationtestingpoint2Mapper.insert(point(new Windpowerstationtestingpoint2(), "Q2", "S1", "B"));
        windpowerstationtestingpoint2Mapper.insert(point(new Windpowerstationtestingpoint2(), "Q3", "S2", "A"));
        windpowerstationtestingpoint2Mapper.insert(point(new Windpowerstationtestingpoint2(), "Q4", "S1", "B"));
        // The caches are static fields, so they can still hold entries from another context or
        // test; clearing them makes the empty checks below meaningful.
        CacheContext.wpls.clear();
        CacheContext.wpointmap.clear();
        CacheContext.wppointmap.clear();

        cacheContext.run();

        assertEquals(Set.of("A", "B"), CacheContext.wppointmap.get("S1").keySet());
        assertEquals("Q3", CacheContext.wppointmap.get("S2").get("A").getCode());
        // Of the two rows for S1 and B, the later-inserted Q4 is the one kept.
        assertEquals("Q4", CacheContext.wppointmap.get("S1").get("B").getCode());
        assertTrue(CacheContext.wpls.isEmpty());
        assertTrue(CacheContext.wpointmap.isEmpty());
    }
}
