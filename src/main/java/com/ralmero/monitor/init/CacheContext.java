/*
 * Loads station and testing-point records from the database into static in-memory collections once
 * at startup, through Spring's CommandLineRunner hook, which runs after the application context is
 * ready. The isnx property picks one of two branches. When it is false, all stations go into wpls
 * and the first testing-point type is grouped into wpointmap. When it is true, only the second
 * testing-point type is loaded into wppointmap. Other code reads these public static fields
 * directly, so they hold data only after run has finished.
 */
package com.ralmero.monitor.init;

import com.ralmero.monitor.model.auto.Windpowerstation;
import com.ralmero.monitor.model.auto.Windpowerstationtestingpoint;
import com.ralmero.monitor.model.auto.Windpowerstationtestingpoint2;
import com.ralmero.monitor.service.auto.IWindpowerstationService;
import com.ralmero.monitor.service.auto.IWindpowerstationtestingpoint2Service;
import com.ralmero.monitor.service.auto.IWindpowerstationtestingpointService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;

@Component
public class CacheContext implements CommandLineRunner {
    private static final Logger log = LoggerFactory.getLogger(CacheContext.class);

    /**
     * Must be present in the configuration and convert to a boolean, or the bean cannot be created
     * and startup fails.
     */
    @Value("${isnx}")
    private Boolean isnx;

    @Resource
    private IWindpowerstationService windpowerstationService;
    @Resource
    private IWindpowerstationtestingpoint2Service windpowerstationtestingpoint2Service;
    @Resource
    private IWindpowerstationtestingpointService windpowerstationtestingpointService;

    /**
     * Station id mapped to uniform code mapped to point; filled only when isnx is true.
     */
    public static Map<String,Map<String,Windpowerstationtestingpoint2>> wppointmap=new HashMap<>();
    /**
     * Same two-level layout as wppointmap, for the first point type; filled only when isnx is
     * false.
     */
    public static Map<String,Map<String,Windpowerstationtestingpoint>> wpointmap=new HashMap<>();
    /**
     * Replaced by the service's full station list when isnx is false; otherwise stays an empty
     * list.
     */
    public static List<Windpowerstation> wpls=new ArrayList<>();

    @Override
    public void run(String... args) throws Exception {
        log.info("-------------------------------缓存开始--------------------------------------");
        if(!isnx) {
            // Reassigns the field rather than adding to it, so wpls points to the list the service
            // returned.
            wpls = windpowerstationService.list();
            List<Windpowerstationtestingpoint> wplist = windpowerstationtestingpointService.list();
            for (Windpowerstationtestingpoint windpowerstationtestingpoint : wplist) {
                // Groups points by station, then by uniform code: points A and B on station S1
                // become {S1: {A: pA, B: pB}}. A second point with the same station and uniform
                // code overwrites the first, and a null station id or code is stored as a HashMap
                // null key.
                if (wpointmap.containsKey(windpowerstationtestingpoint.getWindpowerstationid())) {
                    wpointmap.get(windpowerstationtestingpoint.getWindpowerstationid()).put(windpowerstationtestingpoint.getUniformcode(), windpowerstationtestingpoint);
                } else {
                    Map<String, Windpowerstationtestingpoint> wpmap = new HashMap<>();
                    wpmap.put(windpowerstationtestingpoint.getUniformcode(), windpowerstationtestingpoint);
                    wpointmap.put(windpowerstationtestingpoint.getWindpowerstationid(), wpmap);
                }
            }
        }else {
            // Stations are not loaded in this branch, so wpls stays empty.
            List<Windpowerstationtestingpoint2> wplist = windpowerstationtestingpoint2Service.list();
            for (Windpowerstationtestingpoint2 windpowerstationtestingpoint2 : wplist) {
                // Same grouping as the other branch, with the same last-one-wins rule for
                // duplicate uniform codes.
                if (wppointmap.containsKey(windpowerstationtestingpoint2.getWindpowerstationid())) {
                    wppointmap.get(windpowerstationtestingpoint2.getWindpowerstationid()).put(windpowerstationtestingpoint2.getUniformcode(), windpowerstationtestingpoint2);
                } else {
                    Map<String, Windpowerstationtestingpoint2> wpmap = new HashMap<>();
                    wpmap.put(windpowerstationtestingpoint2.getUniformcode(), windpowerstationtestingpoint2);
                    wppointmap.put(windpowerstationtestingpoint2.getWindpowerstationid(), wpmap);
                }
            }
        }
        log.info("-------------------------------缓存结束--------------------------------------");
    }
}
