/*
 * Flips the current customer's active flag, appends a review-fee order line and a "reviewed" tag,
 * and sets the note. It then persists the wrapper and reports the outcome as a run message.
 */
package lanrevik.apia.example;

import com.dogma.busClass.BusClassException;

import lanrevik.apia.framework.apia.ApiaBusinessClass;
import lanrevik.apia.framework.apia.ApiaEntityManager;
import lanrevik.apia.framework.apia.BusinessData;

/** A business class: reviews the current customer. */
public class ReviewCustomer extends ApiaBusinessClass {

	protected void executeClass() throws BusClassException {
		ApiaEntityManager manager = new ApiaEntityManager();
		// Without an identifier, getEntity wraps the business class's current entity, which the
		// caller must set before execute.
		Customer customer = manager.getEntity(Customer.class);
		customer.active = !customer.active;
		Customer.OrderLine line = new Customer.OrderLine();
		line.product = "Review fee";
		line.quantity = 1.0;
		customer.lines.add(line);
		customer.tags.add("reviewed");
		// note is transient, so persist leaves the stored value unchanged.
		customer.note = "seen by the review";
		manager.persist(customer);
		BusinessData.getApiaUtil().addMessage("Reviewed " + customer.name + ", active now " + customer.active);
	}
}
