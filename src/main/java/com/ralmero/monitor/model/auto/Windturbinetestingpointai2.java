/*
 * Holds one turbine point row with its ID, model, uniform code and station ID columns, mapped
 * field by field by MyBatis-Plus; the turbine overloads of IEdosUtil take these rows as keys.
 */
package com.ralmero.monitor.model.auto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;

/**
 * Row of WINDTURBINETESTINGPOINTAI2 keyed by ID, a turbine point read by EdosUtil.
 */
@TableName("WINDTURBINETESTINGPOINTAI2")
public class Windturbinetestingpointai2 extends Model {

    private static final long serialVersionUID = 1L;
	/**
	 * The ID is what turbine reads send as the key: in EdosUtilTest a point with ID T1 and model
	 * M1 is read with keys=T1 alone, without station, model or uniform code.
	 */
	@TableId("ID")
	private String id;
	@TableField("MODELID")
	private String modelid;
	@TableField("UNIFORMCODE")
	private String uniformcode;
	@TableField("WINDPOWERSTATIONID")
	private String windpowerstationid;

	public String getId() {
		return id;
	}

	public String getModelid() {
		return modelid;
	}

	public String getUniformcode() {
		return uniformcode;
	}

	public String getWindpowerstationid() {
		return windpowerstationid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setModelid(String modelid) {
		this.modelid = modelid;
	}

	public void setUniformcode(String uniformcode) {
		this.uniformcode = uniformcode;
	}

	public void setWindpowerstationid(String windpowerstationid) {
		this.windpowerstationid = windpowerstationid;
	}

}
