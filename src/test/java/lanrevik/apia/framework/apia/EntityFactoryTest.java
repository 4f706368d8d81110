/*
 * Calls EntityFactory's static methods directly. createEntity wraps a new entity of the annotated
 * type, and getEntity with only the class wraps the run's current entity. getEntity with an
 * identifier loads that entity and follows binded references. A wrapper whose @ApiaEntity names
 * another type is refused.
 */
package lanrevik.apia.framework.apia;

import static lanrevik.apia.framework.apia.Fixtures.stored;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.Identifier;

import java.util.Arrays;

import lanrevik.apia.framework.apia.Fixtures.Client;
import lanrevik.apia.framework.apia.Fixtures.Ref;
import lanrevik.apia.framework.apia.Fixtures.Referring;
import lanrevik.apia.framework.apia.Fixtures.Run;

import org.junit.jupiter.api.Test;

class EntityFactoryTest {

	@Test
	void createsAndGetsWrappers() throws Exception {
		Run run = new Run();
		assertEquals("CLIENT", EntityFactory.createEntity(Client.class).getApiaEntity().getEntityType().getName());

		Entity ref = stored(run, "REF", "REF_NAME", "r");
		// A fixed identifier lets its string "E-901-F" be listed literally beside the first REF's.
		Entity second = run.createEntity("REF", new Identifier("E", 901, "F"));
		second.getAttribute("REF_NAME").setValue("s");
		second.persist();
		run.currentEntity = stored(run, "CLIENT", "CLI_NAME", "Ana", "CLI_ACTIVE", "Y", "CLI_AGE", 3.0,
				"CLI_REFS", Arrays.asList(ref.getIdentifier(), "E-901-F"), "PH_NUMBER", Arrays.asList("1", "2"));
		Client current = EntityFactory.getEntity(Client.class);
		assertEquals("Ana", current.name);
		assertTrue(current.active);
		assertEquals(3.0, current.age);
		assertEquals(2, current.phones.size());
		Client byIdentifier = EntityFactory.getEntity(Client.class, run.currentEntity.getIdentifierObject());
		assertEquals("r", byIdentifier.refs.get(0).name);
		assertEquals("s", byIdentifier.refs.get(1).name);

		// Referring binds CLI_NOTE to REF, so the identifier stored there lets main load the REF
		// named r.
		Entity referring = stored(run, "CLIENT", "CLI_NOTE", ref.getIdentifier(), "CLI_ACTIVE", "Y");
		Referring loaded = EntityFactory.getEntity(Referring.class, referring.getIdentifierObject());
		assertEquals("r", loaded.main.name);
		assertTrue(loaded.active);
	}

	@Test
	void refusesAWrapperOfAnotherEntity() throws Exception {
		Run run = new Run();
		run.currentEntity = stored(run, "CLIENT");
		// Ref is annotated REF while the current entity is a CLIENT.
		assertThrows(BusClassException.class, () -> EntityFactory.getEntity(Ref.class));
	}
}
