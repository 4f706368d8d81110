package lanrevik.apia.framework.apia;

import static org.junit.jupiter.api.Assertions.assertSame;

import lanrevik.apia.framework.apia.Fixtures.Run;

import org.junit.jupiter.api.Test;

class BusinessDataTest {

	@Test
	void businessClassReachesTheCurrentEntity() throws Exception {
		Run run = new Run();
		run.currentEntity = run.createEntity("CLIENT");
		assertSame(run.currentEntity, BusinessData.getEntity().getCurrentEntity());
	}
}
