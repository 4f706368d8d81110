/*
 * Exercises ApiaAttributeManager's per-attribute helpers on a new CLIENT entity from the Run
 * fixture. The tests cover indexed values and masks, possible values, labels, name and type,
 * documents, clearing and transient marking. JUnit builds a new instance per test, so each test
 * gets its own manager and entity.
 */
package lanrevik.apia.framework.apia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Attribute;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.PossibleValue;

import java.util.Arrays;

import lanrevik.apia.framework.apia.Fixtures.Run;

import org.junit.jupiter.api.Test;

class ApiaAttributeManagerTest {
	private final ApiaAttributeManager manager = new ApiaAttributeManager();
	private final Entity entity = new Run().createEntity("CLIENT");

	/**
	 * Declared because a field initialiser may throw BusClassException, and Java then requires
	 * every constructor to declare it.
	 */
	ApiaAttributeManagerTest() throws BusClassException {
	}

	@Test
	void valuesByIndexAndMask() throws Exception {
		Attribute tags = entity.getAttribute("CLI_TAGS");
		manager.setValue(tags, "a");
		// Setting index 2 while only index 0 holds a value leaves index 1 empty: getValue there is
		// null and isEmpty holds.
		manager.setValue(tags, "c", 2);
		assertEquals("a", manager.getValue(tags));
		assertNull(manager.getValue(tags, 1));
		assertTrue(manager.isEmpty(tags, 1));
		assertEquals("c", manager.getValueAsString(tags, 2));
		// Removing index 1 shifts "c" down to index 1, giving a, c, and the string form joins them
		// with commas.
		manager.removeValue(tags, 1);
		assertEquals(Arrays.asList("a", "c"), manager.getValues(tags));
		assertEquals("a,c", manager.getValuesAsString(tags));
		// setValues replaces the whole list, so the first value is now "x".
		manager.setValues(tags, Arrays.asList("x"));
		assertEquals("x", manager.getValueAsString(tags));

		Attribute code = entity.getAttribute("CLI_CODE");
		// CLI_CODE carries the mask ##-## in Fixtures; writing 12-34 through it reads back
		// unmasked as 1234.
		assertEquals("##-##", manager.getMask(code));
		manager.setValueWithMask(code, "12-34");
		manager.setValueWithMask(code, "56-78", 1);
		assertEquals("1234", manager.getValueWithOutMask(code));
		assertEquals("5678", manager.getValueWithOutMask(code, 1));
	}

	@Test
	void possibleValuesLabelsAndType() throws Exception {
		Attribute tags = entity.getAttribute("CLI_TAGS");
		PossibleValue gold = new PossibleValue();
		manager.addPossibleValues(tags, gold);
		// The overloads without an index act on the first value; index 0 and index 1 each keep
		// their own list, holding gold once.
		manager.addPossibleValues(tags, 1, gold);
		assertEquals(Arrays.asList(gold), manager.getPossibleValues(tags));
		assertEquals(Arrays.asList(gold), manager.getPossibleValues(tags, 1));
		manager.setPossibleValues(tags, 2, Arrays.asList("x"));
		// Clearing index 1 leaves index 2's list, so clearing is per index.
		manager.clearPossibleValues(tags, 1);
		assertTrue(manager.getPossibleValues(tags, 1).isEmpty());
		assertEquals(Arrays.asList("x"), manager.getPossibleValues(tags, 2));
		manager.clearPossibleValues(tags);
		assertTrue(manager.getPossibleValues(tags).isEmpty());

		Attribute code = entity.getAttribute("CLI_CODE");
		manager.changeAttributeLabel(code, "Zip");
		assertEquals("Zip", manager.getLabel(code));
		// Restoring brings back the label from the attribute's definition, "Code".
		manager.restoreAttributeLabel(code);
		assertEquals("Code", manager.getLabel(code));
		assertEquals("CLI_CODE", manager.getName(code));
		assertEquals("string", manager.getType(code));
	}

	@Test
	void documentsTransientAndClear() throws Exception {
		Attribute tags = entity.getAttribute("CLI_TAGS");
		// Documents are read back by position in the order added: position 0 holds the first one
		// and position 1 the second.
		manager.addDocument(tags, 7, "first", "one", "/tmp/1", false);
		manager.addDocument(tags, "second", "two", "/tmp/2", false);
		assertEquals("/tmp/1", manager.getDocument(tags).getFileName());
		assertEquals("second", manager.getDocumentValue(tags, 1).getName());
		// Documents are removed by file name; the remaining one moves to position 0.
		manager.removeDocument(tags, "/tmp/1");
		assertEquals("second", manager.getDocumentValue(tags).getName());
		assertEquals("/tmp/2", manager.getDocument(tags, 0).getFileName());
		manager.setValue(tags, "v");
		// clear empties values and documents alike, so the later getDocument throws.
		manager.clear(tags);
		assertTrue(manager.isEmpty(tags));
		assertThrows(BusClassException.class, () -> manager.getDocument(tags));

		Attribute note = entity.getAttribute("CLI_NOTE");
		manager.setValue(note, "flow only");
		// A transient attribute keeps its value on the entity but persist skips it. The reload
		// reads null until removeTransient lets the next persist store the value.
		manager.setTransient(note);
		entity.persist();
		assertNull(Entity.load("CLIENT", entity.getIdentifierObject(), true).getAttribute("CLI_NOTE").getValue());
		manager.removeTransient(note);
		entity.persist();
		assertEquals("flow only", Entity.load("CLIENT", entity.getIdentifierObject(), true).getAttribute("CLI_NOTE").getValue());
	}
}
