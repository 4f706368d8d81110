/*
 * Supplies what the framework tests share. Run is a business class with an empty body whose static
 * block defines the CLIENT and REF entity types. Annotated wrappers sit over those types, and
 * stored writes a new entity with the given values. The tests act in the server's place: they
 * define types, store entities and set the run's current entity before calling the framework.
 * Client covers every field kind, while Referring maps the same CLIENT attributes to a single
 * binded reference and a boxed boolean.
 */
package lanrevik.apia.framework.apia;

import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.object.Attribute;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.EntityType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import lanrevik.apia.framework.annotation.ApiaEntity;
import lanrevik.apia.framework.annotation.ApiaEntityAttribute;
import lanrevik.apia.framework.annotation.ApiaEntityAttribute.ApiaType;
import lanrevik.apia.framework.annotation.ApiaEntityBindedAttribute;
import lanrevik.apia.framework.annotation.ApiaEntityBooleanAttribute;
import lanrevik.apia.framework.annotation.ApiaGrid;
import lanrevik.apia.framework.annotation.ApiaTransientAttribute;

/** The wrappers, entity types and business class the tests share; the tests play the server. */
class Fixtures {

	/** Defines the entity types when first loaded. */
	public static class Run extends ApiaBusinessClass {
		static {
			// Runs once, when Run is first loaded. PH_NUMBER, PH_COST and CLI_REFS are plain
			// CLIENT attributes, and only the wrapper annotations make them a grid or references.
			// Only CLI_CODE has a label and mask.
			ApiaAbstractClass.define("CLIENT", new EntityType("CLIENT", new Attribute("CLI_NAME", "string"),
					new Attribute("CLI_BIRTH", "date"), new Attribute("CLI_AGE", "float"), new Attribute("CLI_ACTIVE", "string"),
					new Attribute("CLI_VIP", "integer"), new Attribute("CLI_TAGS", "string"), new Attribute("PH_NUMBER", "string"),
					new Attribute("PH_COST", "float"), new Attribute("CLI_REFS", "string"), new Attribute("CLI_NOTE", "string"),
					new Attribute("CLI_CODE", "string", "Code", "##-##")));
			ApiaAbstractClass.define("REF", new EntityType("REF", new Attribute("REF_NAME", "string")));
		}

		/**
		 * Empty: the tests use Run only for its context fields, such as the current entity.
		 */
		protected void executeClass() {
		}
	}

	@ApiaEntity(name = "CLIENT")
	public static class Client extends ApiaEntityAbstract {
		@ApiaEntityAttribute(name = "CLI_NAME", apiaType = ApiaType.STRING)
		String name;
		@ApiaEntityAttribute(name = "CLI_BIRTH", apiaType = ApiaType.DATE)
		Date birth;
		/**
		 * An Object field lets a test assert the loaded Double and also assign an int, which
		 * persist stores as 42.0.
		 */
		@ApiaEntityAttribute(name = "CLI_AGE", apiaType = ApiaType.NUMBER)
		Object age;
		@ApiaEntityAttribute(name = "CLI_ACTIVE", apiaType = ApiaType.STRING)
		@ApiaEntityBooleanAttribute(trueValue = "Y", falseValue = "N")
		boolean active;
		@ApiaEntityAttribute(name = "CLI_VIP", apiaType = ApiaType.NUMBER)
		@ApiaEntityBooleanAttribute(trueValue = "1", falseValue = "0")
		boolean vip;
		@ApiaEntityAttribute(name = "CLI_TAGS", apiaType = ApiaType.STRING, isArray = true)
		ArrayList tags;
		@ApiaGrid(RowGridClass = Phone.class)
		ArrayList<Phone> phones = new ArrayList<Phone>();
		/**
		 * Holds identifier strings; the binded annotation loads each as a Ref and writes back each
		 * Ref's identifier, keeping the order.
		 */
		@ApiaEntityAttribute(name = "CLI_REFS", apiaType = ApiaType.STRING, isArray = true)
		@ApiaEntityBindedAttribute(apiaAttributeBinded = "REF", bindedClass = Ref.class)
		ArrayList<Ref> refs;
		@ApiaTransientAttribute
		@ApiaEntityAttribute(name = "CLI_NOTE", apiaType = ApiaType.STRING)
		String note;
		/**
		 * Unannotated, so getAttributeFromField refuses it.
		 */
		String unannotated;
	}

	public static class Phone {
		@ApiaEntityAttribute(name = "PH_NUMBER", apiaType = ApiaType.STRING)
		String number;
		@ApiaEntityAttribute(name = "PH_COST", apiaType = ApiaType.NUMBER)
		Double cost;

		Phone() {
		}

		Phone(String number, Double cost) {
			this.number = number;
			this.cost = cost;
		}
	}

	@ApiaEntity(name = "REF")
	public static class Ref extends ApiaEntityAbstract {
		@ApiaEntityAttribute(name = "REF_NAME", apiaType = ApiaType.STRING)
		String name;
	}

	/** A single binded reference and a boxed boolean. */
	@ApiaEntity(name = "CLIENT")
	public static class Referring extends ApiaEntityAbstract {
		/**
		 * The CLI_NOTE attribute that Client maps as a transient string is here a single binded
		 * REF.
		 */
		@ApiaEntityAttribute(name = "CLI_NOTE", apiaType = ApiaType.STRING)
		@ApiaEntityBindedAttribute(apiaAttributeBinded = "REF", bindedClass = Ref.class)
		Ref main;
		@ApiaEntityAttribute(name = "CLI_ACTIVE", apiaType = ApiaType.STRING)
		@ApiaEntityBooleanAttribute(trueValue = "Y", falseValue = "N")
		Boolean active;
	}

	/** Stores an entity of the type with the attribute values given as name, value pairs (a collection sets all values). */
	static Entity stored(Run run, String type, Object... values) throws Exception {
		Entity entity = run.createEntity(type);
		// Values come as name/value pairs, so the count must be even; an odd count throws
		// ArrayIndexOutOfBoundsException at values[i + 1].
		for (int i = 0; i < values.length; i += 2) {
			// A Collection sets all the attribute's values, and anything else sets a single value.
			if (values[i + 1] instanceof Collection) {
				entity.getAttribute((String) values[i]).setValues((Collection) values[i + 1]);
			} else {
				entity.getAttribute((String) values[i]).setValue(values[i + 1]);
			}
		}
		// Stored before returning, so callers can reload it by its identifier.
		entity.persist();
		return entity;
	}
}
