package lanrevik.apia.framework.apia;

import static lanrevik.apia.framework.apia.Fixtures.stored;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.Identifier;

import java.util.Arrays;
import java.util.List;

import lanrevik.apia.framework.apia.Fixtures.Client;
import lanrevik.apia.framework.apia.Fixtures.Run;

import org.junit.jupiter.api.Test;

class ApiaEntityManagerTest {
	private final ApiaEntityManager manager = new ApiaEntityManager();

	@Test
	void getEntityLoadsBindedArraysByIdentifierAndPersistKeepsThem() throws Exception {
		Run run = new Run();
		Entity first = stored(run, "REF", "REF_NAME", "first");
		Entity second = run.createEntity("REF", new Identifier("R", 900, "X"));
		second.getAttribute("REF_NAME").setValue("second");
		second.persist();
		List<String> ids = Arrays.asList(first.getIdentifier(), "R-900-X");
		Entity entity = stored(run, "CLIENT");
		entity.getAttribute("CLI_REFS").setValues(ids);
		entity.persist();

		Client client = manager.getEntity(Client.class, entity.getIdentifierObject());
		assertEquals("first", client.refs.get(0).name);
		assertEquals("second", client.refs.get(1).name);
		manager.persist(client);
		assertEquals(ids, Entity.load("CLIENT", entity.getIdentifierObject(), true).getAttribute("CLI_REFS").getValues());
	}
}
