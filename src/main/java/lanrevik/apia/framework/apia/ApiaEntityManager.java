/*
 * Maps annotated subclasses of ApiaEntityAbstract to and from the platform Entity they wrap, and
 * forwards a set of Entity operations through that wrapper. Loading and saving are done by
 * reflection over the concrete class's declared fields, using the class-level ApiaEntity
 * annotation and the per-field ApiaEntityAttribute, ApiaEntityBooleanAttribute,
 * ApiaEntityBindedAttribute, ApiaGrid and ApiaTransientAttribute annotations. The getEntity and
 * createEntity methods build the wrapper with its no-argument constructor, attach a platform
 * Entity from BusinessData, and (for getEntity) copy attribute values into the fields. The persist
 * methods run the reverse copy from fields into attributes before any platform persist. References
 * to other entities are stored as identifier strings and resolved again through arrayBinded, which
 * calls getEntity for each one.
 */
package lanrevik.apia.framework.apia;

import com.dogma.Parameters;
import com.dogma.bean.execution.FormBean;
import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Attribute;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.EntityType;
import com.dogma.busClass.object.Form;
import com.dogma.busClass.object.Identifier;
import com.dogma.busClass.object.Status;
import com.dogma.busClass.object.Task;
import com.dogma.busClass.object.User;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;

import lanrevik.apia.framework.annotation.ApiaEntity;
import lanrevik.apia.framework.annotation.ApiaEntityAttribute;
import lanrevik.apia.framework.annotation.ApiaEntityBindedAttribute;
import lanrevik.apia.framework.annotation.ApiaEntityBooleanAttribute;
import lanrevik.apia.framework.annotation.ApiaGrid;
import lanrevik.apia.framework.annotation.ApiaTransientAttribute;

/**
 * Has no fields, so one instance can serve any number of wrappers. Every method that takes an
 * ApiaEntityAbstract reaches the platform object through getApiaEntity, so the wrapper must
 * already have had setEntity called, as the create and get methods here do.
 */
public class ApiaEntityManager {

	/**
	 * Plain forwards like this one, down to setStatus except the persist methods, pass their
	 * arguments unchanged to the wrapped Entity and return its result; any BusClassException comes
	 * straight from that call.
	 */
	public void addDocument(ApiaEntityAbstract entity, String fileName, String path, String docType, boolean finalVersion,
			String arg) throws BusClassException {
		entity.getApiaEntity().addDocument(fileName, path, docType, finalVersion, arg);
	}

	public void addDocument(ApiaEntityAbstract entity, String fileName, String path, String docType, boolean finalVersion)
			throws BusClassException {
		entity.getApiaEntity().addDocument(fileName, path, docType, finalVersion);
	}

	public void addDocument(ApiaEntityAbstract entity, String fileName, String fullPath, String type) throws BusClassException {
		entity.getApiaEntity().addDocument(fileName, fullPath, type);
	}

	public void addDocument(ApiaEntityAbstract entity, String fileName, String fullPath) throws BusClassException {
		entity.getApiaEntity().addDocument(fileName, fullPath);
	}

	public void addForm(ApiaEntityAbstract entity, String name, boolean isFinal) throws BusClassException {
		entity.getApiaEntity().addForm(name, isFinal);
	}

	public void addForm(ApiaEntityAbstract entity, String name, Integer formType, boolean isFinal) throws BusClassException {
		entity.getApiaEntity().addForm(name, formType, isFinal);
	}

	public void clearDocuments(ApiaEntityAbstract entity) throws BusClassException {
		entity.getApiaEntity().clearDocuments();
	}

	public int clearTmpDocuments(ApiaEntityAbstract entity) throws BusClassException {
		return entity.getApiaEntity().clearTmpDocuments();
	}

	public Entity cloneEntity(ApiaEntityAbstract entity) throws BusClassException {
		return entity.getApiaEntity().cloneEntity();
	}

	public boolean compareEntity(ApiaEntityAbstract entity, Task t, Date d, String[] notTouchableAttributes)
			throws BusClassException {
		return entity.getApiaEntity().compareEntity(t, d, notTouchableAttributes);
	}

	public void delete(ApiaEntityAbstract entity) {
		entity.getApiaEntity().delete();
	}

	public Collection downloadAllDocuments(ApiaEntityAbstract entity) throws BusClassException {
		return entity.getApiaEntity().downloadAllDocuments();
	}

	public String downloadDocument(ApiaEntityAbstract entity, String docName) throws BusClassException {
		return entity.getApiaEntity().downloadDocument(docName);
	}

	public boolean entityHasDocument(ApiaEntityAbstract entity, String docName) throws BusClassException {
		return entity.getApiaEntity().entityHasDocument(docName);
	}

	public Attribute getAttribute(ApiaEntityAbstract entity, Integer number) throws BusClassException {
		return entity.getApiaEntity().getAttribute(number);
	}

	public Attribute getAttribute(ApiaEntityAbstract entity, String attributeName, boolean canBeCreated) throws BusClassException {
		return entity.getApiaEntity().getAttribute(attributeName, canBeCreated);
	}

	public Attribute getAttribute(ApiaEntityAbstract entity, String attributeName) throws BusClassException {
		return entity.getApiaEntity().getAttribute(attributeName);
	}

	public Collection getAttributeNames(ApiaEntityAbstract entity) throws BusClassException {
		return entity.getApiaEntity().getAttributeNames();
	}

	public Date getCreateDate(ApiaEntityAbstract entity) throws BusClassException {
		return entity.getApiaEntity().getCreateDate();
	}

	public User getCreator(ApiaEntityAbstract entity) throws BusClassException {
		return entity.getApiaEntity().getCreator();
	}

	public Collection getDocuments(ApiaEntityAbstract entity) throws BusClassException {
		return entity.getApiaEntity().getDocuments();
	}

	public EntityType getEntityType(ApiaEntityAbstract entity) throws BusClassException {
		return entity.getApiaEntity().getEntityType();
	}

	public Entity getEntVersionByDate(ApiaEntityAbstract entity, Date d) throws BusClassException {
		return entity.getApiaEntity().getEntVersionByDate(d);
	}

	public Form getForm(ApiaEntityAbstract entity, String arg, int formType) throws BusClassException {
		return entity.getApiaEntity().getForm(arg, formType);
	}

	public Form getForm(ApiaEntityAbstract entity, String arg) throws BusClassException {
		return entity.getApiaEntity().getForm(arg);
	}

	public FormBean getFormBean(ApiaEntityAbstract entity) {
		return entity.getApiaEntity().getFormBean();
	}

	public Collection getForms(ApiaEntityAbstract entity) throws BusClassException {
		return entity.getApiaEntity().getForms();
	}

	public Collection getForms(ApiaEntityAbstract entity, int formType) throws BusClassException {
		return entity.getApiaEntity().getForms(formType);
	}

	public String getIdentifier(ApiaEntityAbstract entity) throws BusClassException {
		return entity.getApiaEntity().getIdentifier();
	}

	public Identifier getIdentifierObject(ApiaEntityAbstract entity) throws BusClassException {
		return entity.getApiaEntity().getIdentifierObject();
	}

	public Collection getRunningProcesses(ApiaEntityAbstract entity) throws BusClassException {
		return entity.getApiaEntity().getRunningProcesses();
	}

	public Status getStatus(ApiaEntityAbstract entity) throws BusClassException {
		return entity.getApiaEntity().getStatus();
	}

	public boolean hasRelation(ApiaEntityAbstract entity) throws BusClassException {
		return entity.getApiaEntity().hasRelation();
	}

	/**
	 * Field values are copied into the Entity attributes first, so the stored data reflects the
	 * wrapper's current fields. The platform persist runs only when the wrapper's
	 * getIdentifierObject returns non-null; otherwise the values stay on the in-memory Entity.
	 */
	public void persist(ApiaEntityAbstract entity) throws BusClassException, SecurityException {
		persistEntityFields(entity);
		if (entity.getIdentifierObject() != null) {
			entity.getApiaEntity().persist();
		}
	}

	/**
	 * Copies field values into the wrapped Entity's attributes but does not call the platform
	 * persist.
	 */
	public void persistInSession(ApiaEntityAbstract entity) throws BusClassException, SecurityException {
		persistEntityFields(entity);		
	}

	/**
	 * Same order as the one-argument persist, with bpmId handed to the platform persist call.
	 */
	public void persist(ApiaEntityAbstract entity, String bpmId) throws BusClassException, SecurityException {
		persistEntityFields(entity);
		if (entity.getIdentifierObject() != null) {
			entity.getApiaEntity().persist(bpmId);
		}
	}

	/**
	 * Copies field values into the attributes only; no platform persist call is made.
	 */
	public void persistInSession(ApiaEntityAbstract entity, String bpmId) throws BusClassException, SecurityException {
		persistEntityFields(entity);		
	}
	
	public void refresh(ApiaEntityAbstract entity) {
		entity.getApiaEntity().refresh();
	}

	public void reloadAttributes(ApiaEntityAbstract entity) throws BusClassException {
		entity.getApiaEntity().reloadAttributes();
	}

	public void removeDocument(ApiaEntityAbstract entity, String docname) throws BusClassException {
		entity.getApiaEntity().removeDocument(docname);
	}

	public void removeDocuments(ApiaEntityAbstract entity) throws BusClassException {
		entity.getApiaEntity().removeDocuments();
	}

	public void setStatus(ApiaEntityAbstract entity, Status aStatus) throws BusClassException {
		entity.getApiaEntity().setStatus(aStatus);
	}

	public void setStatus(ApiaEntityAbstract entity, String arg) throws BusClassException {
		entity.getApiaEntity().setStatus(arg);
	}

	/**
	 * The wrapper class must carry an ApiaEntity annotation whose name equals the wrapped Entity's
	 * type name, or a BusClassException is thrown before any attribute is touched. Only fields
	 * declared on the concrete class are visited, since getDeclaredFields skips inherited ones.
	 */
	private void persistEntityFields(ApiaEntityAbstract frkEntity) throws BusClassException, SecurityException {
		Entity entity = frkEntity.getApiaEntity();
		ApiaEntity entityAnnotation = frkEntity.getClass().getAnnotation(ApiaEntity.class);
		if (entityAnnotation == null) {
			throw new BusClassException("The Entity: " + frkEntity.getClass().getName() + " has no ApiaEntityAttribute defined");
		} else {
			if (!entity.getEntityType().getName().equals(entityAnnotation.name())) {
				throw new BusClassException("The Entity: " + frkEntity.getClass().getName() + " has wrong ApiaEntityAttribute defined");
			}
		}
		// Fields marked ApiaTransientAttribute are skipped entirely. Every other field is handled
		// as a plain attribute when it has ApiaEntityAttribute, or as a grid when it has ApiaGrid.
		for (Field field : frkEntity.getClass().getDeclaredFields()) {
			ApiaEntityAttribute apiaEntityFieldAttribute = field.getAnnotation(ApiaEntityAttribute.class);
			ApiaEntityBindedAttribute binded = field.getAnnotation(ApiaEntityBindedAttribute.class);
			ApiaEntityBooleanAttribute apiaEntityBooleanFieldAttribute = field.getAnnotation(ApiaEntityBooleanAttribute.class);
			ApiaTransientAttribute apiaTransientAttribute = field.getAnnotation(ApiaTransientAttribute.class);
			if (apiaTransientAttribute == null) {
				// The previous accessibility is saved so that it can be restored after the field
				// is read.
				boolean accesibility = field.isAccessible();
				field.setAccessible(true);
				try {
					if (apiaEntityFieldAttribute != null) {
						// A boolean field is written only when it also has
						// ApiaEntityBooleanAttribute. A null Boolean counts as false because
						// Boolean.TRUE.equals(null) is false. For NUMBER the annotation text is
						// parsed with Long.valueOf; for example a trueValue of "1" stores 1L.
						if (field.getType().equals(boolean.class) || field.getType().equals(Boolean.class)) { // boolean
							if(apiaEntityBooleanFieldAttribute!=null){
								if(apiaEntityFieldAttribute.apiaType()==ApiaEntityAttribute.ApiaType.STRING){
									String attStringValue=null;
									if(Boolean.TRUE.equals(field.get(frkEntity))){
										attStringValue=apiaEntityBooleanFieldAttribute.trueValue();
									} else {
										attStringValue=apiaEntityBooleanFieldAttribute.falseValue();
									}
									entity.getAttribute(apiaEntityFieldAttribute.name()).setValue(attStringValue);
								} else if(apiaEntityFieldAttribute.apiaType()==ApiaEntityAttribute.ApiaType.NUMBER) {
									Long attLongValue=null;
									if(Boolean.TRUE.equals(field.get(frkEntity))){
										attLongValue=(Long.valueOf(apiaEntityBooleanFieldAttribute.trueValue()));
									} else {
										attLongValue=(Long.valueOf(apiaEntityBooleanFieldAttribute.falseValue()));
									}
									entity.getAttribute(apiaEntityFieldAttribute.name()).setValue(attLongValue);
								} else {
									throw new BusClassException("Only STRING or NUMBER ApiaType are allowed for a boolean type");
								}
							}
						} else { // non boolean type 
							// For array fields with a binding whose isAttributeBinded is false, a
							// list of wrappers becomes a list of their identifier strings, and a
							// null list is passed on as it is. When isAttributeBinded is true,
							// nothing is written for this field. An unbound array field hands its
							// collection to setValues directly.
							if (apiaEntityFieldAttribute.isArray()) {
								if(binded!=null){
									if(!binded.isAttributeBinded()){
										ArrayList<ApiaEntityAbstract> instances = (ArrayList<ApiaEntityAbstract>) field.get(frkEntity);
										if(instances!=null){
											ArrayList<String> identifiers = new ArrayList<String>();
											for(ApiaEntityAbstract instance:instances){
												identifiers.add(instance.getApiaEntity().getIdentifier());
											}
											entity.getAttribute(apiaEntityFieldAttribute.name()).setValues(identifiers);
										} else {
											entity.getAttribute(apiaEntityFieldAttribute.name()).setValues(((Collection) field.get(frkEntity)));
										}
									}
								} else {
									entity.getAttribute(apiaEntityFieldAttribute.name()).setValues(((Collection) field.get(frkEntity)));
								}
							} else if(binded!=null){
								ApiaEntityAbstract instance = (ApiaEntityAbstract) field.get(frkEntity);
								entity.getAttribute(apiaEntityFieldAttribute.name()).setValue(instance.getApiaEntity().getIdentifier());						
							} else {
								// A null field clears the attribute. Otherwise the apiaType
								// selects the conversion: STRING stores toString(), DATE casts,
								// and NUMBER parses toString() as a double, so an Integer 42
								// becomes 42.0. Any other type writes nothing.
								if (field.get(frkEntity) == null) {
									entity.getAttribute(apiaEntityFieldAttribute.name()).setValue(null);
								} else {
									switch (apiaEntityFieldAttribute.apiaType()) {
									case STRING:
										entity.getAttribute(apiaEntityFieldAttribute.name()).setValue(field.get(frkEntity).toString());
										break;
									case DATE:
										entity.getAttribute(apiaEntityFieldAttribute.name()).setValue((Date) field.get(frkEntity));
										break;
									case NUMBER:
										entity.getAttribute(apiaEntityFieldAttribute.name()).setValue(
												Double.parseDouble(field.get(frkEntity).toString()));
										break;
									default:
										break;
									}
								}
							}
						}
					} else {
						// Grid fields are written column by column. The first pass over the row
						// class maps each annotated Java field name to its attribute name and
						// opens an empty list per STRING, DATE or NUMBER column. The rows then
						// append to these lists in order, so index i of every column holds row i.
						ApiaGrid apiaGrid = field.getAnnotation(ApiaGrid.class);
						if (apiaGrid != null) {
							Hashtable<String, ArrayList> values = new Hashtable<String, ArrayList>();
							Hashtable<String, String> fieldMap = new Hashtable<String, String>();
							for (Field rowField : apiaGrid.RowGridClass().getDeclaredFields()) {
								ApiaTransientAttribute apiaGridrowTransientAttribute = rowField.getAnnotation(ApiaTransientAttribute.class);
								if (apiaGridrowTransientAttribute == null) {
									rowField.setAccessible(true);
									ApiaEntityAttribute apiaRowAttribute = rowField.getAnnotation(ApiaEntityAttribute.class);
									if(apiaRowAttribute!=null){
										fieldMap.put(rowField.getName(), apiaRowAttribute.name());
										switch (apiaRowAttribute.apiaType()) {
										case STRING:
											values.put(rowField.getName(), new ArrayList<String>());
											break;
										case DATE:
											values.put(rowField.getName(), new ArrayList<Date>());
											break;
										case NUMBER:
											values.put(rowField.getName(), new ArrayList<Double>());
											break;
										default:
											break;
										}										
									}
									rowField.setAccessible(accesibility);
								}
							}
							// Each row's field is looked up by name on the row's own runtime
							// class. A row lacking a mapped field raises NoSuchFieldException,
							// which is rethrown below as a BusClassException.
							Collection grid = (Collection) field.get(frkEntity);
							for (Object row : grid) {
								for (String fieldName : values.keySet()) {
									// saco el objeto clase fila
									Field rowField = row.getClass().getDeclaredField(fieldName);
									// nos fijamos si esta accesible
									boolean rowAccesibility = rowField.isAccessible();
									// lo seteamos como accesible
									rowField.setAccessible(true);
									// buscamos la anotacion dentro del campo
									ApiaEntityAttribute apiaRowAttribute = rowField.getAnnotation(ApiaEntityAttribute.class);
									// Null cells are kept as null entries so the columns stay the
									// same length. For example, rows with amounts 10 and null give
									// the list [10.0, null].
									if (rowField.get(row) == null) {
										values.get(fieldName).add(null);
									} else {
										switch (apiaRowAttribute.apiaType()) {
										case STRING:
											values.get(fieldName).add((String) rowField.get(row));
											break;

										case DATE:
											values.get(fieldName).add((Date) rowField.get(row));
											break;

										case NUMBER:
											// Numeric cells go through toString and
											// Double.parseDouble, so any Number type and numeric
											// text are accepted.
											values.get(fieldName).add(Double.parseDouble(rowField.get(row).toString()));
											break;

										default:
											break;
										}
									}
									// restablecemos attr de la fila a su valor anterior
									rowField.setAccessible(rowAccesibility);
								}
							}// for (Object row : grid)
							// Each column is written independently with setValues, so the
							// unspecified key order of the Hashtable does not affect the result.
							for (String fieldName : values.keySet()) {
								entity.getAttribute(fieldMap.get(fieldName)).setValues(values.get(fieldName));
							}
						}
					}
				} catch (IllegalArgumentException e) {
					// Reflection failures are wrapped so that callers only ever see
					// BusClassException from this method.
					throw new BusClassException(e);
				} catch (IllegalAccessException e) {
					throw new BusClassException(e);
				} catch (NoSuchFieldException e) {
					throw new BusClassException(e);
				}
				// Puts back the accessibility saved before the field was read.
				field.setAccessible(accesibility);
			}
		}
	}

	/**
	 * Builds the wrapper with its no-argument constructor and asks BusinessData to create a new
	 * platform entity of the type named by getApiaEntityName. No fields are loaded. Returns null
	 * when the class cannot be instantiated.
	 */
	public <T extends ApiaEntityAbstract> T createEntity(Class<T> frkEntityClass) throws BusClassException {
		try {
			T entity = frkEntityClass.newInstance();
			Entity apiaEntity = BusinessData.getEntity().createEntity(entity.getApiaEntityName());
			entity.setEntity(apiaEntity);
			return entity;
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}
	}

	/**
	 * Wraps the entity that BusinessData reports as current, then fills the wrapper's fields from
	 * its attributes. Returns null if the class cannot be instantiated.
	 */
	public <T extends ApiaEntityAbstract> T getEntity(Class<T> frkEntityClass) throws BusClassException {
		try {
			T entity = frkEntityClass.newInstance();
			entity.setEntity(BusinessData.getEntity().getCurrentEntity());
			loadEntityFields(entity);
			return entity;
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}		
	}
	/**
	 * Splits the Identifier into prefix, number and postfix and delegates to the lookup overload.
	 */
	public <T extends ApiaEntityAbstract> T getEntity(Class<T> frkEntityClass, Identifier id) throws BusClassException {
		return getEntity(frkEntityClass, id.getPrefix(), id.getNumber(), id.getPostfix());
	}
	/**
	 * Looks the entity up by the wrapper's type name and identifier parts, then loads the fields.
	 * arrayBinded calls this for every bound reference.
	 */
	public <T extends ApiaEntityAbstract> T getEntity(Class<T> frkEntityClass, String prefix, Integer number, String postfix)
			throws BusClassException {
		try {
			T entity = frkEntityClass.newInstance();
			entity.setEntity(BusinessData.getEntity().getEntity(entity.getApiaEntityName(), prefix, number, postfix));
			loadEntityFields(entity);
			return entity;
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}		
	}

	
	/**
	 * Inverse of persistEntityFields, with the same annotation check; the error message shows both
	 * the platform type name and the annotated name. InstantiationException from creating grid
	 * rows propagates to the caller.
	 */
	private void loadEntityFields(ApiaEntityAbstract frkEntity) throws BusClassException, InstantiationException {
		Entity entity = frkEntity.getApiaEntity();
		ApiaEntity entityAnnotation = frkEntity.getClass().getAnnotation(ApiaEntity.class);
		if (entityAnnotation == null) {
			throw new BusClassException("The Entity: " + frkEntity.getClass().getName() + " has no ApiaEntity defined");
		} else {
			if (!entity.getEntityType().getName().equals(entityAnnotation.name())) {
				throw new BusClassException("The Entity: " + frkEntity.getClass().getName() + " has wrong ApiaEntity defined: "
						+ "Apia = " + entity.getEntityType().getName() + " Entity = " + entityAnnotation.name());
			}
		}
    	for(Field field : frkEntity.getClass().getDeclaredFields()){
    		
    		ApiaEntityAttribute apiaEntityFieldAttribute = field.getAnnotation(ApiaEntityAttribute.class);
    		ApiaEntityBindedAttribute binded = field.getAnnotation(ApiaEntityBindedAttribute.class);
    		boolean accesibility = field.isAccessible();
    		field.setAccessible(true);
    		try {

    			if (apiaEntityFieldAttribute != null) {
    				// Boolean fields are set only when ApiaEntityBooleanAttribute is present,
    				// using the same true and false values that persist writes.
    				if(field.getType().equals(boolean.class) || field.getType().equals(Boolean.class)){ // boolean 
    					ApiaEntityBooleanAttribute apiaEntityBooleanFieldAttribute= field.getAnnotation(ApiaEntityBooleanAttribute.class);
    					if(apiaEntityBooleanFieldAttribute!=null){
    						booleanField(frkEntity, entity, field, apiaEntityFieldAttribute,apiaEntityBooleanFieldAttribute);
    					}
    				} else { // non boolean 
    					// A bound array is rebuilt as a list of loaded wrappers. An unbound array
    					// receives the attribute's value collection cast to the field's declared
    					// type.
    					if(apiaEntityFieldAttribute.isArray()){ // binded or normal
    						if(binded!=null){
    							field.set(frkEntity, arrayBinded(entity, apiaEntityFieldAttribute, binded));
    						} else {
    							field.set(frkEntity, field.getType().cast(entity.getAttribute(apiaEntityFieldAttribute.name()).getValues()));

    						}
    					} else { // non array
    						// STRING values come from getValueAsString, while DATE and NUMBER take
    						// the raw getValue result cast to the field type. If the attribute
    						// does not exist, the BusClassException is caught and a warning is
    						// printed, and the field keeps its current value.
    						if(binded==null){
    							try {
    								field.setAccessible(true);
    								switch (apiaEntityFieldAttribute.apiaType()) {
    								case STRING:
    									field.set(frkEntity, field.getType().cast(entity.getAttribute(apiaEntityFieldAttribute.name()).getValueAsString()));
    									break;
    								case DATE:
    								case NUMBER:
    									field.set(frkEntity, field.getType().cast(entity.getAttribute(apiaEntityFieldAttribute.name()).getValue()));
    									break;
    								default:
    									break;
    								}	

    							} catch (BusClassException ex) {
    								System.out.println("WARING: ApiaEntityManager.loadEntityFields: "
    										+"En la clase "+frkEntity.getClass().getName()+" el atributo Apia anotado: "+apiaEntityFieldAttribute.name()
    										+" no existe.");
    							}
    						} else { // binded reference, stored by persist as its identifier
    							// Reuses the array resolver and keeps only the first wrapper, or
    							// null when the attribute holds no identifiers.
    							ArrayList<ApiaEntityAbstract> instances = arrayBinded(entity, apiaEntityFieldAttribute, binded);
    							field.set(frkEntity, instances.isEmpty() ? null : instances.get(0));
    						}
    					}
    				} // end non boolean
    			} else {// grid
    				// The row count is the largest value count among the annotated columns, so
    				// columns holding 3 and 5 values give 5 rows. With no annotated columns,
    				// totalRows stays at -1, the loop never runs, and the field gets an empty
    				// list. Each row is a new RowGridClass instance whose cell i comes from
    				// getValueAsString(i) or getValue(i).
    				ApiaGrid apiaGrid = field.getAnnotation(ApiaGrid.class);
    				if ( apiaGrid != null ) {
    					Hashtable<Field, ApiaEntityAttribute> attributeField = new Hashtable<Field, ApiaEntityAttribute>();
    					int totalRows = -1;
    					for(Field rowField : apiaGrid.RowGridClass().getDeclaredFields()){
    						ApiaEntityAttribute apiaRowFieldAttribute = rowField.getAnnotation(ApiaEntityAttribute.class);
    						if(apiaRowFieldAttribute!=null){
    							attributeField.put(rowField, apiaRowFieldAttribute);
    							Attribute columnAttribute = entity.getAttribute(apiaRowFieldAttribute.name());
    							int actualSize = 0;
    							if(columnAttribute!=null && columnAttribute.getValues()!=null){
    								actualSize = columnAttribute.getValues().size();
    							}
    							totalRows = totalRows < actualSize ? actualSize : totalRows;
    						}
    					}

    					ArrayList<Object> grid = new ArrayList<Object>();

    					for (int i = 0; i < totalRows; i++) {				        
    						Object rowGridClass = apiaGrid.RowGridClass().newInstance();
    						for(Field rowField : attributeField.keySet()){
    							boolean rowAccesibility = rowField.isAccessible();
    							rowField.setAccessible(true);
    							switch (attributeField.get(rowField).apiaType()) {
    							case STRING:
    								rowField.set(rowGridClass, rowField.getType().cast(entity.getAttribute(attributeField.get(rowField).name()).getValueAsString(i)));
    								rowField.setAccessible(rowAccesibility);
    								break;
    							case DATE:
    							case NUMBER:
    								rowField.set(rowGridClass, rowField.getType().cast(entity.getAttribute(attributeField.get(rowField).name()).getValue(i)));
    								rowField.setAccessible(rowAccesibility);
    								break;
    							default:
    								break;
    							}
    						}
    						grid.add(rowGridClass);
    					}
    					field.set(frkEntity, field.getType().cast(grid));
    				} //end grid not null
    			}
    		} catch (IllegalArgumentException e) {
    			// Reflection errors are printed and the loop moves on to the next field, so one
    			// bad field does not stop the rest from loading.
    			e.printStackTrace();
    		} catch (IllegalAccessException e) {
    			e.printStackTrace();
    		}
    		field.setAccessible(accesibility);
    	}
	}
	/**
	 * Each attribute value is an identifier string split on Parameters.IDENTIFIER_SEPARATOR, which
	 * String.split treats as a regular expression. One part gives only the number, and three parts
	 * give prefix, number and postfix. Any other count keeps the defaults of an empty prefix and
	 * postfix and number 0. Each referenced entity is loaded through getEntity, so its own bound
	 * fields are resolved recursively. A number part that is not numeric makes Integer.parseInt
	 * throw NumberFormatException.
	 */
	private ArrayList<ApiaEntityAbstract> arrayBinded(Entity entity,
			ApiaEntityAttribute apiaEntityFieldAttribute,
			ApiaEntityBindedAttribute binded) throws BusClassException {
		ArrayList<ApiaEntityAbstract> instances = new ArrayList<ApiaEntityAbstract>();
		Collection<String> identifiers = entity.getAttribute(apiaEntityFieldAttribute.name()).getValues();
		for(String identifier:identifiers){
			String prefix="";
			String postfix="";
			Integer number=0;
			String[] identifierFields = identifier.split(Parameters.IDENTIFIER_SEPARATOR);
			switch(identifierFields.length){
			case 1:
				number = Integer.parseInt(identifierFields[0]);
				break;
			case 3: 
				prefix = identifierFields[0];
				number = Integer.parseInt(identifierFields[1]);
				postfix = identifierFields[2];
				break;
			}
			instances.add(getEntity(binded.bindedClass(), prefix, number, postfix));
		}
		return instances;
	}
	
	/**
	 * For STRING, a null or empty value gives false, the annotation's trueValue gives true, the
	 * falseValue gives false, and any other value throws BusClassException. For NUMBER, the stored
	 * value is cast to Long and compared with Long.valueOf of each annotation string; with
	 * falseValue "0", a stored 0L gives false and a missing value also gives false. Other
	 * apiaTypes are rejected.
	 */
	private void booleanField(ApiaEntityAbstract frkEntity, Entity entity, Field field,
			ApiaEntityAttribute apiaEntityFieldAttribute,
			ApiaEntityBooleanAttribute apiaEntityBooleanFieldAttribute) throws BusClassException, IllegalAccessException {
		if (apiaEntityFieldAttribute.apiaType()==ApiaEntityAttribute.ApiaType.STRING){
			String attStringValue=entity.getAttribute(apiaEntityFieldAttribute.name()).getValueAsString();
			if(attStringValue!=null && !attStringValue.equals("")){ // if en attribute there is a value for the field
				if(attStringValue.equals(apiaEntityBooleanFieldAttribute.trueValue())){
					field.set(frkEntity, true);
				} else if(attStringValue.equals(apiaEntityBooleanFieldAttribute.falseValue())){
					field.set(frkEntity, false);
				} else {
					throw new BusClassException("No such value for the boolean field: "+field.getName());
				}
			} else { // no such value in attribute for the field
				field.set(frkEntity, false);
			}
		} else if (apiaEntityFieldAttribute.apiaType()==ApiaEntityAttribute.ApiaType.NUMBER){
			Long attLongValue= Long.class.cast(entity.getAttribute(apiaEntityFieldAttribute.name()).getValue());
			if(attLongValue!=null){ // if en attribute there is a value for the field
				if(attLongValue.equals(Long.valueOf(apiaEntityBooleanFieldAttribute.trueValue()))){
					field.set(frkEntity, true);
				} else if(attLongValue.equals(Long.valueOf(apiaEntityBooleanFieldAttribute.falseValue()))){
					field.set(frkEntity, false);
				} else {
					throw new BusClassException("No such value for the boolean field: "+field.getName());
				}
			} else { // no such value in attribute for the field
				field.set(frkEntity, false);
			}
		} else {
			throw new BusClassException("Only STRING or NUMBER ApiaType are allowed for a boolean type");
		}			
	}
}
