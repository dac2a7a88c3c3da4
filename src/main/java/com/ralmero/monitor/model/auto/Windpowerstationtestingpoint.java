/*
 * Maps one row of the WINDPOWERSTATIONTESTINGPOINT table to an object, binding each field to its
 * uppercase column through MyBatis-Plus annotations, with CODE as the primary key. Extending the
 * MyBatis-Plus active-record Model lets an instance run its own inserts, updates and lookups
 * through the matching mapper. Plain accessors expose every column, and the startup cache files
 * each point under its station id and uniform code. Equality and hash code cover every column plus
 * the inherited Model state, walking the fields in the same order.
 */
package com.ralmero.monitor.model.auto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import java.math.BigDecimal;

@TableName("WINDPOWERSTATIONTESTINGPOINT")
public class Windpowerstationtestingpoint extends Model {

    /**
     * Fixes the serialized form's version, since Model is serializable.
     */
    private static final long serialVersionUID = 1L;
	/**
	 * Primary key column, used by the by-id mapper and active-record operations to find or update
	 * this row.
	 */
	@TableId("CODE")
	private String code;
	@TableField("NAME")
	private String name;
	@TableField("MODEL")
	private String model;
	@TableField("VALUEUNIT")
	private String valueunit;
	@TableField("ENGLISHNAME")
	private String englishname;
	@TableField("TYPEID")
	private String typeid;
	@TableField("MODELID")
	private String modelid;
	/**
	 * The four limit fields are BigDecimal, whose equals and hashCode count scale, so 1.0 and 1.00
	 * make two otherwise identical points unequal.
	 */
	@TableField("MAXVAL")
	private BigDecimal maxval;
	@TableField("MINVAL")
	private BigDecimal minval;
	@TableField("REASONABLEMAXVAL")
	private BigDecimal reasonablemaxval;
	@TableField("REASONABLEMINVAL")
	private BigDecimal reasonableminval;
	/**
	 * The startup cache uses this as the inner map key, so two points of one station that share it
	 * keep only the last one loaded.
	 */
	@TableField("UNIFORMCODE")
	private String uniformcode;
	@TableField("SHORTID")
	private String shortid;
	@TableField("LONGID")
	private String longid;
	/**
	 * The startup cache uses this as the outer map key that groups points by station.
	 */
	@TableField("WINDPOWERSTATIONID")
	private String windpowerstationid;
	@TableField("REALTIMEID")
	private String realtimeid;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getModel() {
		return model;
	}

	public String getValueunit() {
		return valueunit;
	}

	public String getEnglishname() {
		return englishname;
	}

	public String getTypeid() {
		return typeid;
	}

	public String getModelid() {
		return modelid;
	}

	public BigDecimal getMaxval() {
		return maxval;
	}

	public BigDecimal getMinval() {
		return minval;
	}

	public BigDecimal getReasonablemaxval() {
		return reasonablemaxval;
	}

	public BigDecimal getReasonableminval() {
		return reasonableminval;
	}

	public String getUniformcode() {
		return uniformcode;
	}

	public String getShortid() {
		return shortid;
	}

	public String getLongid() {
		return longid;
	}

	public String getWindpowerstationid() {
		return windpowerstationid;
	}

	public String getRealtimeid() {
		return realtimeid;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setValueunit(String valueunit) {
		this.valueunit = valueunit;
	}

	public void setEnglishname(String englishname) {
		this.englishname = englishname;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public void setModelid(String modelid) {
		this.modelid = modelid;
	}

	public void setMaxval(BigDecimal maxval) {
		this.maxval = maxval;
	}

	public void setMinval(BigDecimal minval) {
		this.minval = minval;
	}

	public void setReasonablemaxval(BigDecimal reasonablemaxval) {
		this.reasonablemaxval = reasonablemaxval;
	}

	public void setReasonableminval(BigDecimal reasonableminval) {
		this.reasonableminval = reasonableminval;
	}

	public void setUniformcode(String uniformcode) {
		this.uniformcode = uniformcode;
	}

	public void setShortid(String shortid) {
		this.shortid = shortid;
	}

	public void setLongid(String longid) {
		this.longid = longid;
	}

	public void setWindpowerstationid(String windpowerstationid) {
		this.windpowerstationid = windpowerstationid;
	}

	public void setRealtimeid(String realtimeid) {
		this.realtimeid = realtimeid;
	}

	/**
	 * Lists every column in declaration order, calling the getters so any getter override shows up
	 * in the text.
	 */
	public String toString() {
		return "Windpowerstationtestingpoint(code=" + this.getCode() + ", name=" + this.getName() + ", model=" + this.getModel() + ", valueunit=" + this.getValueunit() + ", englishname=" + this.getEnglishname() + ", typeid=" + this.getTypeid() + ", modelid=" + this.getModelid() + ", maxval=" + this.getMaxval() + ", minval=" + this.getMinval() + ", reasonablemaxval=" + this.getReasonablemaxval() + ", reasonableminval=" + this.getReasonableminval() + ", uniformcode=" + this.getUniformcode() + ", shortid=" + this.getShortid() + ", longid=" + this.getLongid() + ", windpowerstationid=" + this.getWindpowerstationid() + ", realtimeid=" + this.getRealtimeid() + ")";
	}

	/**
	 * Two points are equal only if the type checks, the canEqual handshake and the inherited Model
	 * equality all pass and every column matches. It returns false at the first difference.
	 */
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Windpowerstationtestingpoint)) {
			return false;
		}
		Windpowerstationtestingpoint other = (Windpowerstationtestingpoint)o;
		// Asks the other object whether it accepts this one, so a subclass that narrows canEqual
		// keeps equality symmetric instead of matching a parent instance one way only.
		if (!other.canEqual(this)) {
			return false;
		}
		// Ties equality to whatever the parent Model compares, so that check must pass before any
		// column is looked at.
		if (!super.equals(o)) {
			return false;
		}
		Object this$code = this.getCode();
		Object other$code = other.getCode();
		// Null-safe comparison used for every column: two nulls match, one null against a value
		// does not, and otherwise the value's own equals decides.
		if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
			return false;
		}
		Object this$name = this.getName();
		Object other$name = other.getName();
		if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
			return false;
		}
		Object this$model = this.getModel();
		Object other$model = other.getModel();
		if (this$model == null ? other$model != null : !this$model.equals(other$model)) {
			return false;
		}
		Object this$valueunit = this.getValueunit();
		Object other$valueunit = other.getValueunit();
		if (this$valueunit == null ? other$valueunit != null : !this$valueunit.equals(other$valueunit)) {
			return false;
		}
		Object this$englishname = this.getEnglishname();
		Object other$englishname = other.getEnglishname();
		if (this$englishname == null ? other$englishname != null : !this$englishname.equals(other$englishname)) {
			return false;
		}
		Object this$typeid = this.getTypeid();
		Object other$typeid = other.getTypeid();
		if (this$typeid == null ? other$typeid != null : !this$typeid.equals(other$typeid)) {
			return false;
		}
		Object this$modelid = this.getModelid();
		Object other$modelid = other.getModelid();
		if (this$modelid == null ? other$modelid != null : !this$modelid.equals(other$modelid)) {
			return false;
		}
		// BigDecimal.equals is scale-sensitive here, unlike compareTo, so 5.0 against 5.00 returns
		// false.
		Object this$maxval = this.getMaxval();
		Object other$maxval = other.getMaxval();
		if (this$maxval == null ? other$maxval != null : !this$maxval.equals(other$maxval)) {
			return false;
		}
		Object this$minval = this.getMinval();
		Object other$minval = other.getMinval();
		if (this$minval == null ? other$minval != null : !this$minval.equals(other$minval)) {
			return false;
		}
		Object this$reasonablemaxval = this.getReasonablemaxval();
		Object other$reasonablemaxval = other.getReasonablemaxval();
		if (this$reasonablemaxval == null ? other$reasonablemaxval != null : !this$reasonablemaxval.equals(other$reasonablemaxval)) {
			return false;
		}
		Object this$reasonableminval = this.getReasonableminval();
		Object other$reasonableminval = other.getReasonableminval();
		if (this$reasonableminval == null ? other$reasonableminval != null : !this$reasonableminval.equals(other$reasonableminval)) {
			return false;
		}
		Object this$uniformcode = this.getUniformcode();
		Object other$uniformcode = other.getUniformcode();
		if (this$uniformcode == null ? other$uniformcode != null : !this$uniformcode.equals(other$uniformcode)) {
			return false;
		}
		Object this$shortid = this.getShortid();
		Object other$shortid = other.getShortid();
		if (this$shortid == null ? other$shortid != null : !this$shortid.equals(other$shortid)) {
			return false;
		}
		Object this$longid = this.getLongid();
		Object other$longid = other.getLongid();
		if (this$longid == null ? other$longid != null : !this$longid.equals(other$longid)) {
			return false;
		}
		Object this$windpowerstationid = this.getWindpowerstationid();
		Object other$windpowerstationid = other.getWindpowerstationid();
		if (this$windpowerstationid == null ? other$windpowerstationid != null : !this$windpowerstationid.equals(other$windpowerstationid)) {
			return false;
		}
		Object this$realtimeid = this.getRealtimeid();
		Object other$realtimeid = other.getRealtimeid();
		if (this$realtimeid == null ? other$realtimeid != null : !this$realtimeid.equals(other$realtimeid)) {
			return false;
		}
		return true;
	}

	/**
	 * Subclasses override this to refuse equality with plain instances of this class; here any
	 * instance of this type, subclasses included, is accepted.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof Windpowerstationtestingpoint;
	}

	/**
	 * Builds the hash from the inherited Model hash, then folds each column in the same order
	 * equals checks them: result = result * 59 + field hash, with 43 standing in for null. For
	 * example, a parent hash of 1 and a null code give 1 * 59 + 43 = 102 before the name is folded
	 * in. Int overflow wraps silently, which is harmless for hashing.
	 */
	public int hashCode() {
		int PRIME = 59;
		int result = super.hashCode();
		Object $code = this.getCode();
		// Every setter changes a value hashed here, so changing a point after using it as a key in
		// a hash-based set or map makes it unreachable there.
		result = result * PRIME + ($code == null ? 43 : $code.hashCode());
		Object $name = this.getName();
		result = result * PRIME + ($name == null ? 43 : $name.hashCode());
		Object $model = this.getModel();
		result = result * PRIME + ($model == null ? 43 : $model.hashCode());
		Object $valueunit = this.getValueunit();
		result = result * PRIME + ($valueunit == null ? 43 : $valueunit.hashCode());
		Object $englishname = this.getEnglishname();
		result = result * PRIME + ($englishname == null ? 43 : $englishname.hashCode());
		Object $typeid = this.getTypeid();
		result = result * PRIME + ($typeid == null ? 43 : $typeid.hashCode());
		Object $modelid = this.getModelid();
		result = result * PRIME + ($modelid == null ? 43 : $modelid.hashCode());
		Object $maxval = this.getMaxval();
		// BigDecimal's hashCode also depends on scale, which keeps this hash consistent with the
		// scale-sensitive equals above.
		result = result * PRIME + ($maxval == null ? 43 : $maxval.hashCode());
		Object $minval = this.getMinval();
		result = result * PRIME + ($minval == null ? 43 : $minval.hashCode());
		Object $reasonablemaxval = this.getReasonablemaxval();
		result = result * PRIME + ($reasonablemaxval == null ? 43 : $reasonablemaxval.hashCode());
		Object $reasonableminval = this.getReasonableminval();
		result = result * PRIME + ($reasonableminval == null ? 43 : $reasonableminval.hashCode());
		Object $uniformcode = this.getUniformcode();
		result = result * PRIME + ($uniformcode == null ? 43 : $uniformcode.hashCode());
		Object $shortid = this.getShortid();
		result = result * PRIME + ($shortid == null ? 43 : $shortid.hashCode());
		Object $longid = this.getLongid();
		result = result * PRIME + ($longid == null ? 43 : $longid.hashCode());
		Object $windpowerstationid = this.getWindpowerstationid();
		result = result * PRIME + ($windpowerstationid == null ? 43 : $windpowerstationid.hashCode());
		Object $realtimeid = this.getRealtimeid();
		// The last column folded in; a column added to equals must also be added here, or equal
		// objects could hash differently.
		result = result * PRIME + ($realtimeid == null ? 43 : $realtimeid.hashCode());
		return result;
	}

}
