package lanrevik.apia.framework.apia;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Attribute;
import com.dogma.busClass.object.Document;
import com.dogma.busClass.object.PossibleValue;
import com.dogma.vo.DocumentVo;

import java.util.Collection;

/*
 * Provides methods to access attribute information.
 */
public class ApiaAttributeManager{

	/*
	 * Adds documento assigned to attribute.
	 */
	public void addDocument(Attribute attribute, int docId,String strDocName,String strDocDescription,String strFilename,boolean isChecking) throws BusClassException{
		// Every method here forwards to the same-named method of the given attribute. A null
		// attribute therefore fails with NullPointerException, and BusClassException passes
		// through unchanged.
		attribute.addDocument(docId,strDocName,strDocDescription,strFilename,isChecking);
	}

	/*
	 * Adds documento assigned to attribute.
	 */
	public void addDocument(Attribute attribute, String strDocName,String strDocDescription,String strFilename,boolean isChecking) throws BusClassException{
		// Same as the overload above but without a document id.
		attribute.addDocument(strDocName,strDocDescription,strFilename,isChecking);
	}

	/*
	 * Adds the possible value to attribute.
	 * 
	 * @apiusage This method generally is invoked in a entity activity before any action and is used to create a limited list of
	 * values for attribute.
	 */
	public void addPossibleValues(Attribute attribute, int index, PossibleValue possible) {
		// The index comes before the value here and in setPossibleValues, the reverse of setValue.
		attribute.addPossibleValues(index, possible);
	}
	
	/*
	 * Adds the possible value to attribute.
	 * 
	 * @apiusage This method generally is invoked in a entity activity before any action and is used to create a limited list of
	 * values for attribute.
	 */
	public void addPossibleValues(Attribute attribute, PossibleValue possible) {
		attribute.addPossibleValues(possible);
	}

	/*
	 * Changes the label of the attribute.
	 */
	public void changeAttributeLabel(Attribute attribute, String label) {
		attribute.changeAttributeLabel(label);
	}

	/*
	 * Clears all values and documents relative to the set of attributes.
	 */
	public void clear(Attribute attribute) throws BusClassException{
		attribute.clear();
	}

	/**
	 * Overload without an index. The int overload below limits the clearing to one position.
	 */
	public void clearPossibleValues(Attribute attribute) {
		attribute.clearPossibleValues();
	}

	/*
	 * Removes all values to the possible values at a given index.
	 */
	public void clearPossibleValues(Attribute attribute, int index) {
		attribute.clearPossibleValues(index);
	}

	/*
	 * Returns a documento assigned to the attribute.
	 */
	public DocumentVo getDocument(Attribute attribute) throws BusClassException{
		// Returns the DocumentVo form; getDocumentValue returns a Document instead.
		return attribute.getDocument();
	}

	/*
	 * Returns the a documento assigned to the attribute by a given index.
	 */
	public DocumentVo getDocument(Attribute attribute, int index) throws BusClassException{
		return attribute.getDocument(index);
	}

	/*
	 * Returns a documento assigned to the attribute.
	 */
	public Document getDocumentValue(Attribute attribute) throws BusClassException{
		return attribute.getDocumentValue();
	}

	/*
	 * Returns the a documento assigned to the attribute by a given index.
	 */
	public Document getDocumentValue(Attribute attribute, int index) throws BusClassException{
		return attribute.getDocumentValue(index);
	}

	/*
	 * Returns the attribute label.
	 */
	public String getLabel(Attribute attribute) {
		return attribute.getLabel();
	}

	/*
	 * Returns the attribute mask.
	 */
	public String getMask(Attribute attribute) {
		return attribute.getMask();
	}

	/*
	 * Returns the attribute name.
	 */
	public String getName(Attribute attribute) {
		return attribute.getName();
	}

	/*
	 * Returns a array of possible values for the attribute.
	 */
	public Collection getPossibleValues(Attribute attribute) {
		// Raw Collection, so callers must cast each element themselves.
		return attribute.getPossibleValues();
	}

	/*
	 * Returns the set of possible values at a index position inside a array.
	 */
	public Collection getPossibleValues(Attribute attribute, int index) {
		return attribute.getPossibleValues(index);
	}

	/*
	 * Returns the data type of attribute:
	 * string - for data type string.
	 * integer - for integer data type. 
	 * date - for date and time data type.
	 * float - for any float point data type.
	 * filename - for filename data type. 
	 * boolean - for boolean data type. 
	 * image - for image data type.
	 */
	public String getType(Attribute attribute) {
		// The type comes back as text, so callers compare it by string, as listed above.
		return attribute.getType();
	}

	/*
	 * Returns the attribute value.
	 */
	public Object getValue(Attribute attribute) {
		// Returned as Object; callers cast it to match the type reported by getType.
		return attribute.getValue();
	}

	/*
	 * Returns the attribute value at a index position inside a array.
	 */
	public Object getValue(Attribute attribute, int index) {
		return attribute.getValue(index);
	}

	/*
	 * Returns the attribute value. If the attribute is a array, returns the first element.
	 */
	public String getValueAsString(Attribute attribute) {
		// String counterpart of getValue; the indexed overload below picks another position.
		return attribute.getValueAsString();
	}

	/*
	 * Returns the attribute value as String at a index position inside a array.
	 */
	public String getValueAsString(Attribute attribute, int index) {
		return attribute.getValueAsString(index);
	}

	/*
	 * Returns the set of values for the attribute.
	 */
	public Collection getValues(Attribute attribute) {
		return attribute.getValues();
	}

	/*
	 * Returns the set of values as String for the attribute.
	 */
	public String getValuesAsString(Attribute attribute) {
		// One String for all values, unlike getValues, which returns a Collection.
		return attribute.getValuesAsString();
	}

	/*
	 * Returns the attribute value without mask. If attribute is a array, returns the first value.
	 */
	public String getValueWithOutMask(Attribute attribute) throws BusClassException{
		// Can throw BusClassException, unlike getValueAsString.
		return attribute.getValueWithOutMask();
	}

	/*
	 * Returns the attribute value without mask at a index position inside a array.
	 */
	public String getValueWithOutMask(Attribute attribute, int idx) throws BusClassException{
		return attribute.getValueWithOutMask(idx);
	}

	/*
	 * Returns true if attribute is empty.
	 */
	public boolean isEmpty(Attribute attribute) {
		return attribute.isEmpty();

	}

	/*
	 * Returns true if this attribute is empty or does not contains a value at a index inside a array.
	 */
	public boolean isEmpty(Attribute attribute, int index) {
		return attribute.isEmpty(index);
	}

	/*
	 * Removes the document regarding a attribute file name.
	 */
	public void removeDocument(Attribute attribute, String filename) throws BusClassException{
		attribute.removeDocument(filename);
	}

	/*
	 * Removes the attribute value that has been set for transient flow.
	 */
	public void removeTransient(Attribute attribute) {
		// Undoes setTransient for this attribute.
		attribute.removeTransient();
	}

	/*
	 * Removes a value from a array of values at a index position.
	 */
	public void removeValue(Attribute attribute, int index) throws BusClassException{
		attribute.removeValue(index);
	}

	public void restoreAttributeLabel(Attribute attribute) {
		attribute.restoreAttributeLabel();
	}

	/*
	 * Fill the set of possible values for the attribute with the given values.
	 * 
	 * @apiusage This method generally is invoked in a entity activity before any action and is used to create a limited list of
	 * values for attribute.
	 * You may populate any Collection such as:
	 * Iterator
	 * List
	 * Set
	 * Map
	 */
	public void setPossibleValues(Attribute attribute, Collection values) {
		// The collection replaces the possible values as a whole. Use addPossibleValues to append
		// one entry.
		attribute.setPossibleValues(values);
	}

	/*
	 * Fill the set of possible values at a index position for the attribute with the given values.
	 * 
	 * @apiusage This method generally is invoked in a entity activity before any action and is used to create a limited list of
	 * values for attribute.
	 * You may populate any Collection such as:
	 * Iterator
	 * List
	 * Set
	 * Map
	 */
	public void setPossibleValues(Attribute attribute, int index, Collection values) {
		attribute.setPossibleValues(index,values);
	}

	/*
	 * Sets the attribute value for the current flow. This values will live only in the flow while running.
	 */
	public void setTransient(Attribute attribute) {
		// Paired with removeTransient, which takes the attribute back out of the transient state.
		attribute.setTransient();
	}

	/*
	 * Sets a value for the attribute at a specified index position.
	 * 
	 * @apiusage This method generally is used when many values can be assigned to a attribute.
	 */
	public void setValue(Attribute attribute, Object value, int index) throws BusClassException{
		// The value comes before the index, unlike setPossibleValues. A call like setValue(a, 0,
		// 5) still compiles, storing 0 at index 5, because the value is autoboxed.
		attribute.setValue(value,index);
	}

	/*
	 * Sets a value for the attribute.
	 */
	public void setValue(Attribute attribute, Object value) throws BusClassException{
		attribute.setValue(value);
	}

	/*
	 * Sets more than one value for a attribute.
	 */
	public void setValues(Attribute attribute, Collection values) throws BusClassException{
		// Sets several values at once; setValue sets one value, optionally at an index.
		attribute.setValues(values);
	}

	/*
	 * Sets a value for the attribute at a specified index position using attribute mask.
	 * 	
	 * @apiusage This method generally is used when many values can be assigned to a attribute.
	 */
	public void setValueWithMask(Attribute attribute, String value,  int index) throws BusClassException{
		// Same argument order as setValue: value first, then index.
		attribute.setValueWithMask(value,index);
	}

	/*
	 * Sets a value for the attribute using attribute mask.		
	 */
	public void setValueWithMask(Attribute attribute, String value) throws BusClassException{
		attribute.setValueWithMask(value);
	}

}
