/*
 * Maps one station row for MyBatis-Plus; as a Model subclass it can be read and written through
 * its mapper or service, and the cache tests insert rows with only the ID, or ID and name, set.
 */
package com.ralmero.monitor.model.auto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;

/**
 * Row of WINDPOWERSTATION keyed by ID; CacheContext keeps the whole list.
 */
@TableName("WINDPOWERSTATION")
public class Windpowerstation extends Model {

    private static final long serialVersionUID = 1L;
	@TableId("ID")
	private String id;
	@TableField("NAME")
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

}
