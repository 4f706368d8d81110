/*
 * Maps a wrapper onto the CUSTOMER entity type. Each annotated field names the entity attribute it
 * is filled from on load and written back to on persist. Plain fields map one value, the tags list
 * holds every value, and the lines grid is assembled from the OrderLine column attributes. The
 * note field is loaded but skipped on write.
 */
package lanrevik.apia.example;

import java.util.ArrayList;
import java.util.Date;

import lanrevik.apia.framework.annotation.ApiaEntity;
import lanrevik.apia.framework.annotation.ApiaEntityAttribute;
import lanrevik.apia.framework.annotation.ApiaEntityAttribute.ApiaType;
import lanrevik.apia.framework.annotation.ApiaEntityBooleanAttribute;
import lanrevik.apia.framework.annotation.ApiaGrid;
import lanrevik.apia.framework.annotation.ApiaTransientAttribute;
import lanrevik.apia.framework.apia.ApiaEntityAbstract;

/** The wrapper of a CUSTOMER entity. */
@ApiaEntity(name = "CUSTOMER")
public class Customer extends ApiaEntityAbstract {
	@ApiaEntityAttribute(name = "CUS_NAME", apiaType = ApiaType.STRING)
	String name;
	@ApiaEntityAttribute(name = "CUS_SINCE", apiaType = ApiaType.DATE)
	Date since;
	@ApiaEntityAttribute(name = "CUS_CREDIT", apiaType = ApiaType.NUMBER)
	Double credit;
	/**
	 * The stored string maps to the boolean through the two annotation values; the framework tests
	 * expect "N", empty or absent to read false and any other string to be refused.
	 */
	@ApiaEntityAttribute(name = "CUS_ACTIVE", apiaType = ApiaType.STRING)
	@ApiaEntityBooleanAttribute(trueValue = "Y", falseValue = "N")
	boolean active;
	/**
	 * isArray keeps every stored value of CUS_TAGS in the list, in order.
	 */
	@ApiaEntityAttribute(name = "CUS_TAGS", apiaType = ApiaType.STRING, isArray = true)
	ArrayList<String> tags;
	/**
	 * The grid has no attribute of its own: row i takes the i-th value of each OrderLine column,
	 * and there are as many rows as the longest column, with shorter columns giving null.
	 */
	@ApiaGrid(RowGridClass = OrderLine.class)
	ArrayList<OrderLine> lines;
	// Read on load, never written back.
	@ApiaTransientAttribute
	@ApiaEntityAttribute(name = "CUS_NOTE", apiaType = ApiaType.STRING)
	String note;

	/** A row of the lines grid: each field is one column attribute. */
	public static class OrderLine {
		@ApiaEntityAttribute(name = "LINE_PRODUCT", apiaType = ApiaType.STRING)
		String product;
		@ApiaEntityAttribute(name = "LINE_QUANTITY", apiaType = ApiaType.NUMBER)
		Double quantity;
	}
}
