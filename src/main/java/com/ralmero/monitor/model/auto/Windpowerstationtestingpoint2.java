package com.ralmero.monitor.model.auto;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * Row of WINDPOWERSTATIONTESTINGPOINT2, the second station point table; it has the columns of
 * WINDPOWERSTATIONTESTINGPOINT.
 */
@TableName("WINDPOWERSTATIONTESTINGPOINT2")
public class Windpowerstationtestingpoint2 extends Windpowerstationtestingpoint {

    /**
     * Only the table name differs; every column mapping comes from the parent.
     */
    private static final long serialVersionUID = 1L;

}
