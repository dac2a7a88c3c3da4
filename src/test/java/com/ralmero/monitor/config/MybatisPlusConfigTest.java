/*
 * Checks that MyBatis-Plus paging works in the running context: selectPage must return one page of
 * rows plus the total count, which needs a pagination interceptor registered. The test's inserts
 * are rolled back afterwards.
 */
package com.ralmero.monitor.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ralmero.monitor.mapper.auto.WindpowerstationMapper;
import com.ralmero.monitor.model.auto.Windpowerstation;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class MybatisPlusConfigTest {

    @Resource
    private WindpowerstationMapper windpowerstationMapper;

    @Test
    void selectPageGivesOnePageAndTheTotal() {
        for (String id : new String[] {"S1", "S2", "S3"}) {
            Windpowerstation station = new Windpowerstation();
            station.setId(id);
            windpowerstationMapper.insert(station);
        }

        // Page 2 of size 2 over 3 rows skips two and keeps one; the total of 3 holds only if the
        // table starts empty.
        Page<Windpowerstation> page = windpowerstationMapper.selectPage(new Page<>(2, 2), null);

        assertEquals(3, page.getTotal());
        assertEquals(1, page.getRecords().size());
    }
}
