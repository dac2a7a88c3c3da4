/*
 * Checks the default CacheContext run: it loads the station list into wpls and builds wpointmap as
 * station ID, then uniform code, then one point. It also holds the point helper that
 * CacheContextNxTest uses for both point tables.
 */
package com.ralmero.monitor.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralmero.monitor.mapper.auto.WindpowerstationMapper;
import com.ralmero.monitor.mapper.auto.WindpowerstationtestingpointMapper;
import com.ralmero.monitor.model.auto.Windpowerstation;
import com.ralmero.monitor.model.auto.Windpowerstationtestingpoint;

import java.util.Set;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class CacheContextTest {

    @Resource
    private WindpowerstationMapper windpowerstationMapper;
    @Resource
    private WindpowerstationtestingpointMapper windpowerstationtestingpointMapper;
    @Resource
    private CacheContext cacheContext;

    /**
     * Generic over the point subclass so the same helper fills Windpowerstationtestingpoint2 rows;
     * it sets the fields in place and returns the same object so it can be inserted inline.
     */
    static <T extends Windpowerstationtestingpoint> T point(T point, String code, String stationId, String uniformCode) {
        point.setCode(code);
        point.setWindpowerstationid(stationId);
        point.setUniformcode(uniformCode);
        return point;
    }

    @Test
    void cachesStationsAndGroupsPointsByStationThenUniformCode() throws Exception {
        Windpowerstation station = new Windpowerstation();
        station.setId("S1");
        station.setName("North");
        windpowerstationMapper.insert(station);
        windpowerstationtestingpointMapper.insert(point(new Windpowerstationtestingpoint(), "P1", "S1", "A"));
        windpowerstationtestingpointMapper.insert(point(new Windpowerstationtestingpoint(), "P2", "S1", "B"));
        // P3 names station S2, which has no station row, yet it still gets its own group.
        windpowerstationtestingpointMapper.insert(point(new Windpowerstationtestingpoint(), "P3", "S2", "A"));
        windpowerstationtestingpointMapper.insert(point(new Windpowerstationtestingpoint(), "P4", "S1", "B"));
        // wpointmap is static and could hold other stations from earlier runs; the exact key-set
        // assertion below depends on clearing it.
        CacheContext.wpointmap.clear();

        cacheContext.run();

        assertEquals("North", CacheContext.wpls.get(0).getName());
        assertEquals(Set.of("S1", "S2"), CacheContext.wpointmap.keySet());
        assertEquals(Set.of("A", "B"), CacheContext.wpointmap.get("S1").keySet());
        assertEquals("P3", CacheContext.wpointmap.get("S2").get("A").getCode());
        assertEquals("P4", CacheContext.wpointmap.get("S1").get("B").getCode());
    }
}
