/*
 * Builds typed wrappers around platform entities. It instantiates a class extending
 * ApiaEntityAbstract and attaches a newly created entity, the current one, or one found by
 * identifier; for the lookups it then copies attribute values into the wrapper's annotated fields
 * by reflection. Plain attribute fields get a string, a single value or a value collection, and
 * boolean fields are translated through trueValue and falseValue. Binded fields load further
 * wrappers from stored identifiers, and ApiaGrid fields become lists of row objects, one per value
 * index. Only fields declared directly on the wrapper class are examined.
 */
package lanrevik.apia.framework.apia;

import com.dogma.Parameters;
import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.Identifier;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;

import lanrevik.apia.framework.annotation.ApiaEntity;
import lanrevik.apia.framework.annotation.ApiaEntityAttribute;
import lanrevik.apia.framework.annotation.ApiaEntityBindedAttribute;
import lanrevik.apia.framework.annotation.ApiaEntityBooleanAttribute;
import lanrevik.apia.framework.annotation.ApiaGrid;

public class EntityFactory {

	/**
	 * Creates a new platform entity under the wrapper's getApiaEntityName and attaches it without
	 * loading fields, so annotated fields keep their defaults; returns null when the class can't
	 * be instantiated reflectively, for example without an accessible no-argument constructor.
	 */
	public static <T extends ApiaEntityAbstract> T createEntity(Class<T> type)
			throws BusClassException {
		try {
			T frkEntity = type.newInstance();
			Entity apiaEntity = BusinessData.getEntity().createEntity(
					frkEntity.getApiaEntityName());
			frkEntity.setEntity(apiaEntity);

			return frkEntity;
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}
	}

	/**
	 * Wraps the current entity and fills its fields; returns null when instantiation fails,
	 * including an InstantiationException thrown while building grid rows in loadEntityFields.
	 */
	public static <T extends ApiaEntityAbstract> T getEntity(Class<T> type)
			throws BusClassException {
		try {
			T frkEntity = type.newInstance();
			frkEntity.setEntity(BusinessData.getEntity().getCurrentEntity());

			loadEntityFields(frkEntity);

			return frkEntity;
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}
	}

	/**
	 * Splits the identifier into prefix, number and postfix and delegates to the four-argument
	 * lookup.
	 */
	public static <T extends ApiaEntityAbstract> T getEntity(Class<T> type,
			Identifier identifier) throws BusClassException {
		return getEntity(type, identifier.getPrefix(), identifier.getNumber(),
				identifier.getPostfix());
	}

	/**
	 * arrayBinded calls this for each stored identifier, so binded wrappers are loaded
	 * recursively, each with its own field loading and type check.
	 */
	public static <T extends ApiaEntityAbstract> T getEntity(Class<T> type,
			String prefix, Integer number, String postfix)
			throws BusClassException {
		try {
			T frkEntity = type.newInstance();
			frkEntity.setEntity(BusinessData.getEntity().getEntity(prefix,
					number, postfix));

			loadEntityFields(frkEntity);

			return frkEntity;
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}
	}

	private static void loadEntityFields(ApiaEntityAbstract frkEntity)
			throws BusClassException, InstantiationException {
		Entity entity = frkEntity.getApiaEntity();

		ApiaEntity apiaEntity = frkEntity.getClass().getAnnotation(
				ApiaEntity.class);

		// The class annotation is required and its name must equal the entity type's name, so a
		// wrapper is never filled from an entity of another type.
		if (apiaEntity == null)
			throw new BusClassException("The Entity: "
					+ frkEntity.getClass().getName()
					+ " has no ApiaEntityAttribute defined");

		if (!entity.getEntityType().getName().equals(apiaEntity.name()))
			throw new BusClassException("The Entity: "
					+ (frkEntity.getClass().getName())
					+ " has wrong ApiaEntity defined: Apia = "
					+ entity.getEntityType().getName() + " Entity = "
					+ apiaEntity.name());

		for (Field field : frkEntity.getClass().getDeclaredFields()) {
			ApiaEntityAttribute apiaEntityFieldAttribute = field
					.getAnnotation(ApiaEntityAttribute.class);
			ApiaEntityBindedAttribute binded = field
					.getAnnotation(ApiaEntityBindedAttribute.class);
			// Accessibility is saved before being forced on and is restored at the end of each
			// iteration, even after a caught reflection error.
			boolean accesibility = field.isAccessible();
			field.setAccessible(true);

			try {
				if (apiaEntityFieldAttribute != null) {
					// boolean
					if (field.getType().equals(boolean.class)
							|| field.getType().equals(Boolean.class)) {
						// A boolean field without ApiaEntityBooleanAttribute is left unchanged.
						ApiaEntityBooleanAttribute apiaEntityBooleanFieldAttribute = field
								.getAnnotation(ApiaEntityBooleanAttribute.class);
						if (apiaEntityBooleanFieldAttribute != null)
							booleanField(frkEntity, entity, field,
									apiaEntityFieldAttribute,
									apiaEntityBooleanFieldAttribute);
					}// Not a boolean
					else {
						// Array fields receive the attribute's value collection as is, or the list
						// of loaded wrappers when binded.
						if (apiaEntityFieldAttribute.isArray())
							if (binded != null)
								field.set(frkEntity, arrayBinded(entity,
										apiaEntityFieldAttribute, binded));
							else
								field.set(frkEntity, field.getType().cast(
										entity.getAttribute(
												apiaEntityFieldAttribute.name())
												.getValues()));
						else {
							// A scalar field with ApiaEntityBindedAttribute gets the entity its
							// stored identifier names. Types other than STRING, DATE and NUMBER
							// leave the field unchanged.
							if (binded == null) {
								field.setAccessible(true);
								switch (apiaEntityFieldAttribute.apiaType()) {
								case STRING:
									field.set(frkEntity, field.getType()
											.cast(entity
													.getAttribute(
															apiaEntityFieldAttribute
																	.name())
													.getValueAsString()));
									break;
								case DATE:
								case NUMBER:
									field.set(frkEntity, field.getType().cast(
											entity.getAttribute(
													apiaEntityFieldAttribute
															.name()).getValue()));
									break;
								}
							} else {
								ArrayList<ApiaEntityAbstract> instances = arrayBinded(
										entity, apiaEntityFieldAttribute, binded);
								// Only the first identifier is used; with no stored identifiers
								// the field is set to null.
								field.set(frkEntity, instances.isEmpty() ? null
										: instances.get(0));
							}
						}
					}
				}// check for grid
				else {
					ApiaGrid apiaGrid = field.getAnnotation(ApiaGrid.class);
					if (apiaGrid != null) {
						Hashtable<Field, ApiaEntityAttribute> attributeField = new Hashtable<Field, ApiaEntityAttribute>();
						// Rows are the largest value count among the row class's annotated
						// attributes: attributes holding 3 and 5 values give 5 rows. With no
						// annotated row fields it stays -1 and the grid is an empty list.
						int totalRows = -1;
						for (Field rowField : apiaGrid.RowGridClass()
								.getDeclaredFields()) {
							ApiaEntityAttribute apiaRowFieldAttribute = rowField
									.getAnnotation(ApiaEntityAttribute.class);
							if (apiaRowFieldAttribute != null) {
								attributeField
										.put(rowField, apiaRowFieldAttribute);
								int actualSize = entity.getAttribute(
										apiaRowFieldAttribute.name())
										.getValues().size();
								totalRows = (totalRows < actualSize) ? actualSize
										: totalRows;
							}
						}
						ArrayList<Object> grid = new ArrayList<Object>();
						for (int row = 0; row < totalRows; row++) {
							// Each row needs a no-argument constructor; an InstantiationException
							// from newInstance propagates out of this method.
							Object rowGridClass = apiaGrid.RowGridClass()
									.newInstance();
							for (Field rowField : attributeField.keySet()) {
								boolean rowAccesibility = rowField
										.isAccessible();
								rowField.setAccessible(true);
								// Row fields read the value at index row; types other than STRING,
								// DATE and NUMBER leave the row field unset.
								switch (attributeField.get(rowField)
										.apiaType()) {
								case STRING:
									rowField.set(rowGridClass, rowField.getType()
											.cast(entity
													.getAttribute(
															attributeField
																	.get(rowField)
																	.name())
													.getValueAsString(row)));
									rowField.setAccessible(rowAccesibility);
									break;
								case DATE:
								case NUMBER:
									rowField.set(rowGridClass, rowField.getType()
											.cast(entity
													.getAttribute(
															attributeField
																	.get(rowField)
																	.name())
													.getValue(row)));
									rowField.setAccessible(rowAccesibility);
									break;
								}
							}
							grid.add(rowGridClass);
						}
						field.set(frkEntity, field.getType().cast(grid));
					}
				}
			} catch (IllegalArgumentException e) {
				// A reflection error on one field is printed and loading continues with the next
				// field.
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			field.setAccessible(accesibility);
		}
	}

	/**
	 * Reads the attribute's values as identifier strings, splits each on
	 * Parameters.IDENTIFIER_SEPARATOR and loads one wrapper of bindedClass per identifier, in the
	 * collection's iteration order.
	 */
	private static ArrayList<ApiaEntityAbstract> arrayBinded(Entity entity,
			ApiaEntityAttribute apiaEntityFieldAttribute,
			ApiaEntityBindedAttribute binded) throws BusClassException {
		ArrayList<ApiaEntityAbstract> instances = new ArrayList<ApiaEntityAbstract>();

		Collection<String> identifiers = entity.getAttribute(
				apiaEntityFieldAttribute.name()).getValues();

		for (String identifier : identifiers) {
			String prefix = "";
			String postfix = "";
			Integer number = 0;
			String[] identifierFields = identifier
					.split(Parameters.IDENTIFIER_SEPARATOR);
			// One part is the number alone; three parts are prefix, number and postfix; any other
			// count keeps the initial prefix, number and postfix. A non-numeric number part makes
			// parseInt throw NumberFormatException.
			switch (identifierFields.length) {
			case 1:
				number = Integer.parseInt(identifierFields[0]);
				break;

			case 3:
				prefix = identifierFields[0];
				number = Integer.parseInt(identifierFields[1]);
				postfix = identifierFields[2];
				break;
			}

			instances.add(EntityFactory.getEntity(binded.bindedClass(), prefix,
					number, postfix));
		}
		return instances;
	}

	/**
	 * Maps a STRING or NUMBER attribute to a boolean field using the annotation's trueValue
	 * and falseValue.
	 */
	private static void booleanField(ApiaEntityAbstract frkEntity,
			Entity entity, Field field,
			ApiaEntityAttribute apiaEntityFieldAttribute,
			ApiaEntityBooleanAttribute apiaEntityBooleanFieldAttribute)
			throws BusClassException, IllegalAccessException {

		// Search entity field in Entity

		if (apiaEntityFieldAttribute.apiaType() == ApiaEntityAttribute.ApiaType.STRING) {
			// A null string maps to false; a value equal to neither trueValue nor falseValue
			// throws BusClassException.
			String attStringValue = entity.getAttribute(
					apiaEntityFieldAttribute.name()).getValueAsString();
			if (attStringValue != null) {
				if (attStringValue.equals(apiaEntityBooleanFieldAttribute
						.trueValue())) {
					field.set(frkEntity, true);
				} else {
					if (attStringValue.equals(apiaEntityBooleanFieldAttribute
							.falseValue())) {
						field.set(frkEntity, false);
					} else {
						// EXCEPTION
						throw new BusClassException(
								"No such value for the boolean field: "
										+ field.getName());
					}
				}
			} else {
				field.set(frkEntity, false);
			}

		}// IS A NUMBER
		else {
			if (apiaEntityFieldAttribute.apiaType() == ApiaEntityAttribute.ApiaType.NUMBER) {
				// The stored value is compared as a Long against trueValue and falseValue
				// converted with Long.valueOf: with trueValue 1 and falseValue 0, a stored 1 sets
				// true, a null sets false and 2 throws.
				Long attLongValue = Long.class.cast(
						entity.getAttribute(apiaEntityFieldAttribute.name())
								.getValue());
				if (attLongValue != null) {
					if (attLongValue.equals(Long
							.valueOf(apiaEntityBooleanFieldAttribute
									.trueValue()))) {
						field.set(frkEntity, true);
					} else {
						if (attLongValue.equals(Long
								.valueOf(apiaEntityBooleanFieldAttribute
										.falseValue()))) {
							field.set(frkEntity, false);
						} else {
							// EXCEPTION
							throw new BusClassException(
									"No such value for the boolean field: "
											+ field.getName());
						}
					}
				} else {
					field.set(frkEntity, false);
				}
			} else {
				throw new BusClassException(
						"Only STRING or NUMBER ApiaType are allowed for a boolean type");
			}

		}
	}
}
