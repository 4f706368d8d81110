/*
 * Tests ApiaEntityManager's mapping between annotated wrappers and stored entities. It covers
 * loading plain, boolean, array, grid and binded fields, writing them back on persist, the
 * pass-through calls to the entity, and refusals for wrong or missing annotations. The helper
 * current stores a CLIENT and loads it as the run's current entity, and reloaded reads what the
 * store holds now. Three nested wrappers supply the error cases: a boolean on a DATE attribute, a
 * class without @ApiaEntity, and a field whose attribute REF lacks.
 */
package lanrevik.apia.framework.apia;

import static lanrevik.apia.framework.apia.Fixtures.stored;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.Identifier;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import lanrevik.apia.framework.annotation.ApiaEntity;
import lanrevik.apia.framework.annotation.ApiaEntityAttribute;
import lanrevik.apia.framework.annotation.ApiaEntityAttribute.ApiaType;
import lanrevik.apia.framework.annotation.ApiaEntityBooleanAttribute;
import lanrevik.apia.framework.apia.Fixtures.Client;
import lanrevik.apia.framework.apia.Fixtures.Phone;
import lanrevik.apia.framework.apia.Fixtures.Ref;
import lanrevik.apia.framework.apia.Fixtures.Referring;
import lanrevik.apia.framework.apia.Fixtures.Run;

import org.junit.jupiter.api.Test;

class ApiaEntityManagerTest {
	private final ApiaEntityManager manager = new ApiaEntityManager();
	/**
	 * Building Run loads its class, whose static block defines CLIENT and REF; getEntity without
	 * an identifier then reads run.currentEntity.
	 */
	private final Run run = new Run();

	@ApiaEntity(name = "CLIENT")
	public static class DateFlag extends ApiaEntityAbstract {
		/**
		 * A boolean mapping on a DATE attribute: the tests expect both load and persist to refuse
		 * it.
		 */
		@ApiaEntityAttribute(name = "CLI_ACTIVE", apiaType = ApiaType.DATE)
		@ApiaEntityBooleanAttribute(trueValue = "Y", falseValue = "N")
		boolean flag;
	}

	public static class NoEntity extends ApiaEntityAbstract {
	}

	@ApiaEntity(name = "REF")
	public static class Lacking extends ApiaEntityAbstract {
		@ApiaEntityAttribute(name = "REF_MISSING", apiaType = ApiaType.STRING)
		String missing = "kept";
	}

	/**
	 * Each call stores a new CLIENT and makes it current, so returned wrappers never share an
	 * entity.
	 */
	private Client current(Object... values) throws Exception {
		run.currentEntity = stored(run, "CLIENT", values);
		return manager.getEntity(Client.class);
	}

	/**
	 * Loads afresh by identifier, so asserts see stored values, not wrapper fields or unsaved
	 * entity changes.
	 */
	private Entity reloaded(ApiaEntityAbstract wrapper) throws Exception {
		return Entity.load("CLIENT", wrapper.getIdentifierObject(), true);
	}

	@Test
	void getEntityLoadsTheCurrentEntityIntoEveryKindOfField() throws Exception {
		Date birth = new Date(0);
		// One value per field kind: the float lands in an Object field, "Y" and 1L map through
		// their annotation values to true, and two parallel grid columns give two Phone rows.
		Client client = current("CLI_NAME", "Ana", "CLI_BIRTH", birth, "CLI_AGE", 30.0, "CLI_ACTIVE", "Y", "CLI_VIP", 1L,
				"CLI_TAGS", Arrays.asList("a", "b"), "PH_NUMBER", Arrays.asList("555", "556"), "PH_COST", Arrays.asList(1.5, 2.5));
		assertEquals("Ana", client.name);
		assertEquals(birth, client.birth);
		assertEquals(30.0, client.age);
		assertTrue(client.active);
		assertTrue(client.vip);
		assertEquals(Arrays.asList("a", "b"), client.tags);
		assertEquals(2, client.phones.size());
		assertEquals("556", client.phones.get(1).number);
		assertEquals(2.5, client.phones.get(1).cost);
	}

	@Test
	void getEntityLoadsBindedArraysByIdentifierAndPersistKeepsThem() throws Exception {
		Entity first = stored(run, "REF", "REF_NAME", "first");
		// A fixed identifier lets its string form "R-900-X" be written into the list directly.
		Entity second = run.createEntity("REF", new Identifier("R", 900, "X"));
		second.getAttribute("REF_NAME").setValue("second");
		second.persist();
		List<String> ids = Arrays.asList(first.getIdentifier(), "R-900-X");
		Entity entity = stored(run, "CLIENT", "CLI_REFS", ids);

		Client client = manager.getEntity(Client.class, entity.getIdentifierObject());
		assertEquals("first", client.refs.get(0).name);
		assertEquals("second", client.refs.get(1).name);
		// Persist writes each Ref back as its identifier string, so the stored list equals the one
		// it was loaded from.
		manager.persist(client);
		assertEquals(ids, reloaded(client).getAttribute("CLI_REFS").getValues());
	}

	@Test
	void aBindedReferenceAndABoxedBooleanSurvivePersistAndLoad() throws Exception {
		Referring referring = manager.createEntity(Referring.class);
		// main is binded to CLI_NOTE, so persist stores the REF's identifier there and getEntity
		// loads that REF back.
		referring.main = manager.getEntity(Ref.class, stored(run, "REF", "REF_NAME", "main").getIdentifierObject());
		referring.active = true;
		manager.persist(referring);
		// The boxed true is written as the annotation's trueValue.
		assertEquals("Y", reloaded(referring).getAttribute("CLI_ACTIVE").getValue());
		Referring loaded = manager.getEntity(Referring.class, referring.getIdentifierObject());
		assertEquals("main", loaded.main.name);
		assertTrue(loaded.active);
	}

	@Test
	void createEntityGivesAWrapperOfTheAnnotatedType() throws Exception {
		Client client = manager.createEntity(Client.class);
		assertEquals("CLIENT", manager.getEntityType(client).getName());
	}

	@Test
	void persistWritesEveryKindOfFieldAndStoresTheEntity() throws Exception {
		// Tags start as a, so adding b checks that persist appends rather than replaces.
		Client client = current("CLI_ACTIVE", "Y", "CLI_TAGS", Arrays.asList("a"));
		Ref ref = manager.getEntity(Ref.class, stored(run, "REF").getIdentifierObject());
		client.name = "Bea";
		client.birth = new Date(5);
		// age is an Object field; the int 42 comes back from the float attribute as 42.0.
		client.age = 42;
		client.active = false;
		client.vip = true;
		client.tags.add("b");
		// A null cell still takes its row position, so the columns stay aligned: PH_NUMBER is x,
		// null and PH_COST is null, 2.0.
		client.phones.add(new Phone("x", null));
		client.phones.add(new Phone(null, 2.0));
		client.refs.add(ref);
		manager.persist(client);

		Entity stored = reloaded(client);
		assertEquals("Bea", stored.getAttribute("CLI_NAME").getValue());
		assertEquals(new Date(5), stored.getAttribute("CLI_BIRTH").getValue());
		assertEquals(42.0, stored.getAttribute("CLI_AGE").getValue());
		assertEquals("N", stored.getAttribute("CLI_ACTIVE").getValue());
		assertEquals(1L, stored.getAttribute("CLI_VIP").getValue());
		assertEquals(Arrays.asList("a", "b"), stored.getAttribute("CLI_TAGS").getValues());
		assertEquals(Arrays.asList("x", null), stored.getAttribute("PH_NUMBER").getValues());
		assertEquals(Arrays.asList(null, 2.0), stored.getAttribute("PH_COST").getValues());
		assertEquals(Arrays.asList(ref.getIdentifier()), stored.getAttribute("CLI_REFS").getValues());

		client.name = "Cy";
		// persistInSession updates the entity's attribute without storing it: the entity shows Cy
		// while the store still holds Bea.
		manager.persistInSession(client);
		assertEquals("Cy", manager.getAttribute(client, "CLI_NAME").getValue());
		assertEquals("Bea", reloaded(client).getAttribute("CLI_NAME").getValue());
	}

	@Test
	void passThroughsReachTheEntity() throws Exception {
		Client client = manager.createEntity(Client.class);
		manager.addDocument(client, "a.txt", "/tmp/a.txt", "txt", false);
		manager.addDocument(client, "b.txt", "/tmp/b.txt");
		assertTrue(manager.entityHasDocument(client, "a.txt"));
		assertEquals("/tmp/b.txt", manager.downloadDocument(client, "b.txt"));
		// One document is removed by the clear, and only b.txt remains to download.
		assertEquals(1, manager.clearTmpDocuments(client));
		assertEquals(Arrays.asList("/tmp/b.txt"), manager.downloadAllDocuments(client));
		manager.addForm(client, "main", 2, true);
		assertEquals("main", manager.getForm(client, "main", 2).getName());
		assertEquals(1, manager.getFormBean(client).getForms().size());
		manager.setStatus(client, "OPEN");
		assertEquals("OPEN", manager.getStatus(client).getName());

		client.name = "v1";
		manager.persist(client);
		Date afterFirst = new Date();
		// The pause puts the second persist strictly after afterFirst, so the version lookup by
		// that date returns v1.
		Thread.sleep(5);
		client.name = "v2";
		manager.persist(client);
		// Only CLI_NAME changed between the saves; the result is false against afterFirst and true
		// again once CLI_NAME is passed in the last argument.
		assertTrue(manager.compareEntity(client, null, new Date(), null));
		assertFalse(manager.compareEntity(client, null, afterFirst, null));
		assertTrue(manager.compareEntity(client, null, afterFirst, new String[] {"CLI_NAME"}));
		assertEquals("v1", manager.getEntVersionByDate(client, afterFirst).getAttribute("CLI_NAME").getValue());
		// The clone gets a new identifier but carries the last persisted values.
		Entity clone = manager.cloneEntity(client);
		assertNotEquals(client.getIdentifier(), clone.getIdentifier());
		assertEquals("v2", clone.getAttribute("CLI_NAME").getValue());

		manager.getAttribute(client, "CLI_NAME").setValue("unsaved");
		// refresh rereads the stored entity, dropping the unsaved setValue.
		manager.refresh(client);
		assertEquals("v2", manager.getAttribute(client, "CLI_NAME").getValue());
		manager.delete(client);
		// After delete the store no longer has the entity, so loading it throws.
		assertThrows(BusClassException.class, () -> reloaded(client));
	}

	@Test
	void wrapperReachesAttributesAndPossibleValuesByFieldName() throws Exception {
		Client client = manager.createEntity(Client.class);
		// getAttributeFromField maps a Java field name to its annotated attribute; an unannotated
		// field and an unknown name both throw.
		assertEquals("CLI_TAGS", client.getAttributeFromField("tags").getName());
		client.setPossibleValues("tags", Arrays.asList("a", "b"));
		assertEquals(Arrays.asList("a", "b"), client.getPossibleValues("tags"));
		assertEquals(Arrays.asList("a", "b"), manager.getAttribute(client, "CLI_TAGS").getPossibleValues());
		assertThrows(BusClassException.class, () -> client.getAttributeFromField("unannotated"));
		assertThrows(BusClassException.class, () -> client.getAttributeFromField("unknown"));
	}

	@Test
	void booleanFieldsMapTheAnnotationValues() throws Exception {
		// "N", empty and absent all read false, and any other string is refused.
		assertFalse(current("CLI_ACTIVE", "N").active);
		assertFalse(current("CLI_ACTIVE", "").active);
		assertFalse(current().active);
		assertThrows(BusClassException.class, () -> current("CLI_ACTIVE", "maybe"));
		// For CLI_VIP, 0L reads false and 2L matches neither value and is refused; a Double value
		// fails a cast with ClassCastException.
		assertFalse(current("CLI_VIP", 0L).vip);
		assertThrows(BusClassException.class, () -> current("CLI_VIP", 2L));
		assertThrows(ClassCastException.class, () -> current("CLI_VIP", 1.0));

		assertThrows(BusClassException.class, () -> manager.getEntity(DateFlag.class));
		DateFlag flag = new DateFlag();
		// setEntity skips getEntity's checks, so persist's own refusal is what gets tested.
		flag.setEntity(run.currentEntity);
		assertThrows(BusClassException.class, () -> manager.persist(flag));
	}

	@Test
	void aMissingOrWrongApiaEntityIsRefused() throws Exception {
		run.currentEntity = stored(run, "CLIENT");
		assertThrows(BusClassException.class, () -> manager.getEntity(NoEntity.class));
		// Ref is annotated REF, so wrapping a CLIENT is refused; persist applies the same check.
		assertThrows(BusClassException.class, () -> manager.getEntity(Ref.class));
		Ref ref = new Ref();
		ref.setEntity(run.currentEntity);
		assertThrows(BusClassException.class, () -> manager.persist(ref));
		NoEntity none = new NoEntity();
		none.setEntity(run.currentEntity);
		assertThrows(BusClassException.class, () -> manager.persist(none));
	}

	@Test
	void anAttributeTheEntityLacksLeavesTheField() throws Exception {
		// REF has no REF_MISSING attribute, so the field keeps its initial value instead of
		// failing.
		Lacking lacking = manager.getEntity(Lacking.class, stored(run, "REF").getIdentifierObject());
		assertEquals("kept", lacking.missing);
	}

	@Test
	void aGridHasAsManyRowsAsItsLongestColumn() throws Exception {
		// Three numbers and one cost give three rows; the costs of rows 1 and 2 are null.
		Client client = current("PH_NUMBER", Arrays.asList("1", "2", "3"), "PH_COST", Arrays.asList(9.0));
		assertEquals(3, client.phones.size());
		assertEquals(9.0, client.phones.get(0).cost);
		assertNull(client.phones.get(2).cost);
		assertEquals("3", client.phones.get(2).number);
	}

	@Test
	void transientFieldsAreNotWritten() throws Exception {
		Client client = current("CLI_NOTE", "original");
		assertEquals("original", client.note);
		client.note = "changed";
		// note is transient, so the store keeps "original".
		manager.persist(client);
		assertEquals("original", reloaded(client).getAttribute("CLI_NOTE").getValue());
	}

	@Test
	void onlyAnEntityWithAnIdentifierIsStored() throws Exception {
		Client client = new Client();
		// With a null identifier, persist still copies the fields onto the entity but adds nothing
		// to ENTITIES.
		client.setEntity(run.createEntity("CLIENT", null));
		client.name = "unstored";
		int stored = ApiaAbstractClass.ENTITIES.size();
		manager.persist(client);
		assertEquals("unstored", manager.getAttribute(client, "CLI_NAME").getValue());
		assertEquals(stored, ApiaAbstractClass.ENTITIES.size());
	}
}
