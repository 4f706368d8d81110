/*
 * Runs the customer example in one process. It defines the CUSTOMER type, stores a customer with
 * sample values and points ReviewCustomer at a freshly loaded copy. It then executes the review
 * and prints the stored attributes before and after, plus the messages the run added.
 */
package lanrevik.apia.example;

import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.object.Attribute;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.EntityType;
import com.dogma.busClass.object.Identifier;

import java.util.Arrays;
import java.util.Date;

/** Plays the server's part with the stand-in in stubs/: stores a customer, runs ReviewCustomer on it. */
public class ExampleServer {

	public static void main(String[] args) throws Exception {
		// Names must match Customer's annotations, including the grid columns LINE_PRODUCT and
		// LINE_QUANTITY on CUSTOMER itself; an attribute the type lacks leaves its field unset
		// instead of failing.
		ApiaAbstractClass.define("CUSTOMER", new EntityType("CUSTOMER", new Attribute("CUS_NAME", "string"),
				new Attribute("CUS_SINCE", "date"), new Attribute("CUS_CREDIT", "float"), new Attribute("CUS_ACTIVE", "string"),
				new Attribute("CUS_TAGS", "string"), new Attribute("LINE_PRODUCT", "string"),
				new Attribute("LINE_QUANTITY", "float"), new Attribute("CUS_NOTE", "string")));
		// Constructing the business class makes it the one the BusinessData views serve on this
		// thread, and createEntity needs that instance.
		ReviewCustomer review = new ReviewCustomer();
		Entity customer = review.createEntity("CUSTOMER");
		customer.getAttribute("CUS_NAME").setValue("Ada Lovelace");
		customer.getAttribute("CUS_SINCE").setValue(new Date(0));
		customer.getAttribute("CUS_CREDIT").setValue(1500.0);
		customer.getAttribute("CUS_ACTIVE").setValue("Y");
		customer.getAttribute("CUS_TAGS").setValues(Arrays.asList("gold"));
		// Two values per column give two order lines, Paper with 10.0 and Ink with 2.0; the review
		// adds a third.
		customer.getAttribute("LINE_PRODUCT").setValues(Arrays.asList("Paper", "Ink"));
		customer.getAttribute("LINE_QUANTITY").setValues(Arrays.asList(10.0, 2.0));
		customer.getAttribute("CUS_NOTE").setValue("first note");
		// Stored here so Entity.load can find it by identifier.
		customer.persist();
		print("Before", customer.getIdentifierObject());

		// The review works on its own loaded copy, and print reloads from the store each time, so
		// "After" shows only what the review persisted.
		review.currentEntity = Entity.load("CUSTOMER", customer.getIdentifierObject(), false);
		Object messages = review.execute().getMessages();
		// Expected after the run: CUS_ACTIVE becomes N, the tags read gold,reviewed, there are
		// three lines, and CUS_NOTE still reads first note because its field is transient.
		print("After", customer.getIdentifierObject());
		System.out.println("Messages: " + messages);
	}

	private static void print(String when, Identifier identifier) throws Exception {
		Entity stored = Entity.load("CUSTOMER", identifier, true);
		System.out.println(when + " the run, CUSTOMER " + identifier + " in the store:");
		for (Object name : stored.getAttributeNames()) {
			System.out.println("  " + name + " = " + stored.getAttribute((String) name).getValuesAsString());
		}
	}
}
