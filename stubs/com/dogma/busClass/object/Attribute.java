/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

import com.dogma.busClass.BusClassException;
import com.dogma.vo.DocumentVo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An attribute of an entity. Values are kept as given, never converted; positions past the end
 * read as empty. The type is one of the names ApiaAttributeManager.getType lists; a mask marks
 * with # each place of a value, every other character of it is a literal.
 */
public class Attribute {
	private final String name;
	private final String type;
	private final String definedLabel;
	private final String mask;
	private String label;
	private boolean isTransient;
	private List<Object> values = new ArrayList<Object>();
	private List<Document> documents = new ArrayList<Document>();
	private Collection possibleValues = new ArrayList();
	private Map<Integer, Collection> possibleValuesAt = new HashMap<Integer, Collection>();

	public Attribute(String name, String type) {
		this(name, type, name, null);
	}

	public Attribute(String name, String type, String label, String mask) {
		this.name = name;
		this.type = type;
		this.definedLabel = label;
		this.label = label;
		this.mask = mask;
	}

	/** A copy of the definition, with the values and documents too when withValues is set. */
	Attribute copy(boolean withValues) {
		Attribute copy = new Attribute(name, type, definedLabel, mask);
		if (withValues) {
			copy.values.addAll(values);
			copy.documents.addAll(documents);
		}
		return copy;
	}

	boolean isTransient() {
		return isTransient;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getMask() {
		return mask;
	}

	public String getLabel() {
		return label;
	}

	public void changeAttributeLabel(String label) {
		this.label = label;
	}

	public void restoreAttributeLabel() {
		this.label = definedLabel;
	}

	public void setTransient() {
		isTransient = true;
	}

	public void removeTransient() {
		isTransient = false;
	}

	public Object getValue() {
		return getValue(0);
	}

	public Object getValue(int index) {
		return index < values.size() ? values.get(index) : null;
	}

	public String getValueAsString() {
		return getValueAsString(0);
	}

	public String getValueAsString(int index) {
		Object value = getValue(index);
		return value == null ? null : value.toString();
	}

	public Collection getValues() {
		return new ArrayList<Object>(values);
	}

	public String getValuesAsString() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < values.size(); i++) {
			text.append(i == 0 ? "" : ",").append(getValueAsString(i));
		}
		return text.toString();
	}

	public boolean isEmpty() {
		for (int i = 0; i < values.size(); i++) {
			if (!isEmpty(i)) {
				return false;
			}
		}
		return true;
	}

	public boolean isEmpty(int index) {
		String value = getValueAsString(index);
		return value == null || value.isEmpty();
	}

	public void setValue(Object value) throws BusClassException {
		setValue(value, 0);
	}

	public void setValue(Object value, int index) throws BusClassException {
		while (values.size() <= index) {
			values.add(null);
		}
		values.set(index, value);
	}

	public void setValues(Collection values) throws BusClassException {
		this.values = values == null ? new ArrayList<Object>() : new ArrayList<Object>(values);
	}

	public void removeValue(int index) throws BusClassException {
		if (index >= values.size()) {
			throw new BusClassException("Attribute " + name + " has no value at " + index);
		}
		values.remove(index);
	}

	public void setValueWithMask(String value) throws BusClassException {
		setValueWithMask(value, 0);
	}

	/** Stores the value without the characters that stand on the mask's literal places. */
	public void setValueWithMask(String value, int index) throws BusClassException {
		StringBuilder plain = new StringBuilder();
		for (int i = 0; value != null && i < value.length(); i++) {
			if (mask == null || i >= mask.length() || mask.charAt(i) == '#') {
				plain.append(value.charAt(i));
			}
		}
		setValue(value == null ? null : plain.toString(), index);
	}

	public String getValueWithOutMask() throws BusClassException {
		return getValueWithOutMask(0);
	}

	public String getValueWithOutMask(int index) throws BusClassException {
		return getValueAsString(index);
	}

	public Collection getPossibleValues() {
		return possibleValues;
	}

	public Collection getPossibleValues(int index) {
		Collection at = possibleValuesAt.get(index);
		return at == null ? new ArrayList() : at;
	}

	public void setPossibleValues(Collection values) {
		possibleValues = new ArrayList(values);
	}

	public void setPossibleValues(int index, Collection values) {
		possibleValuesAt.put(index, new ArrayList(values));
	}

	public void addPossibleValues(PossibleValue possible) {
		possibleValues.add(possible);
	}

	public void addPossibleValues(int index, PossibleValue possible) {
		Collection at = getPossibleValues(index);
		at.add(possible);
		possibleValuesAt.put(index, at);
	}

	public void clearPossibleValues() {
		possibleValues.clear();
	}

	public void clearPossibleValues(int index) {
		possibleValuesAt.remove(index);
	}

	public void addDocument(int docId, String docName, String description, String fileName, boolean isChecking) throws BusClassException {
		addDocument(docName, description, fileName, isChecking);
	}

	/** A document being checked is not a final version yet. */
	public void addDocument(String docName, String description, String fileName, boolean isChecking) throws BusClassException {
		documents.add(new Document(docName, fileName, !isChecking));
	}

	public DocumentVo getDocument() throws BusClassException {
		return getDocumentValue(0);
	}

	public DocumentVo getDocument(int index) throws BusClassException {
		return getDocumentValue(index);
	}

	public Document getDocumentValue() throws BusClassException {
		return getDocumentValue(0);
	}

	public Document getDocumentValue(int index) throws BusClassException {
		if (index >= documents.size()) {
			throw new BusClassException("Attribute " + name + " has no document at " + index);
		}
		return documents.get(index);
	}

	public void removeDocument(String fileName) throws BusClassException {
		for (Document document : documents) {
			if (document.getFileName().equals(fileName)) {
				documents.remove(document);
				return;
			}
		}
		throw new BusClassException("Attribute " + name + " has no document " + fileName);
	}

	public void clear() throws BusClassException {
		values.clear();
		documents.clear();
	}
}
