/*
 * Checks that each static BusinessData view reaches the business class most recently constructed
 * on the current thread, and that calls pass through to it. The areas covered are entities,
 * processes and tasks, users and groups, calendars, mail, parameters, messages, environments,
 * connections, definitions, events, schedulers and the framework log. Most tests use the Run built
 * in the field initialiser; the first shows that constructing another Run switches every view to
 * it. ApiaAbstractClass's static registries (definitions, ENTITIES, OUTBOX, ENVIRONMENTS) are
 * shared by every test in the run.
 */
package lanrevik.apia.framework.apia;

import static lanrevik.apia.framework.apia.Fixtures.stored;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dogma.busClass.ApiaAbstractClass;
import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Calendar;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.Identifier;
import com.dogma.busClass.object.Parameter;
import com.dogma.busClass.object.Process;
import com.dogma.busClass.object.Profile;
import com.dogma.busClass.object.Query;
import com.dogma.busClass.object.Scheduler;
import com.dogma.busClass.object.Task;
import com.dogma.busClass.object.User;
import com.dogma.busClass.object.def.EntityDef;
import com.dogma.busClass.object.def.ProcessDef;
import com.dogma.busClass.object.def.TaskDef;
import com.dogma.vo.ProInstanceVo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import lanrevik.apia.framework.apia.Fixtures.Run;
import lanrevik.apia.framework.log.FrameworkLog;

import org.junit.jupiter.api.Test;

class BusinessDataTest {
	private final Run run = new Run();

	/**
	 * An empty query class that gives a test a currentQuery to read back through getDBConnection.
	 */
	static class QueryRun extends ApiaQueryClass {
		protected void executeClass() {
		}
	}

	@Test
	void everyViewServesTheLastBusinessClassConstructedOnTheThread() throws Exception {
		run.currentEntity = run.createEntity("CLIENT");
		run.currentProcess = new Process("P", new Identifier("", 1, ""), null, null);
		run.currentTask = new Task("T");
		run.currentUser = new User("u", "u@x", "en");
		run.currentScheduler = new Scheduler("1", "s", "C", null, null);
		run.currentEnvironment = "DEFAULT";
		run.currentLanguage = "en";
		run.setEvtSource(run.currentEntity);
		assertSame(run.currentEntity, BusinessData.getEntity().getCurrentEntity());
		assertSame(run.currentProcess, BusinessData.getProcess().getCurrentProcess());
		assertSame(run.currentTask, BusinessData.getTask().getCurrentTask());
		assertSame(run.currentUser, BusinessData.getUser().getCurrentUser());
		assertSame(run.currentScheduler, BusinessData.getScheduler().getCurrentScheduler());
		assertSame(run.currentEntity, BusinessData.getEvent().getEvtSource());
		assertEquals("DEFAULT", BusinessData.getApiaUtil().getCurrentEnvironment());
		assertEquals("en", BusinessData.getUtil().getCurrentLanguage());
		// These three views return the same object as getContext.
		assertSame(BusinessData.getContext(), BusinessData.getUserGroup());
		assertSame(BusinessData.getContext(), BusinessData.getDefinition());
		assertSame(BusinessData.getContext(), BusinessData.getDBConnection());

		// The new Run is never assigned, yet it becomes current; its currentEntity is null, so the
		// view now returns null.
		new Run();
		assertNull(BusinessData.getEntity().getCurrentEntity());
	}

	@Test
	void aQueryClassReachesItsQuery() throws Exception {
		QueryRun query = new QueryRun();
		query.currentQuery = new Query();
		assertSame(query.currentQuery, BusinessData.getDBConnection().getCurrentQuery());
	}

	@Test
	void entityViewGetsFindsAndCreates() throws Exception {
		Entity entity = stored(run, "CLIENT", "CLI_NAME", "found");
		stored(run, "CLIENT", "CLI_NAME", "other");
		Identifier id = entity.getIdentifierObject();
		// Looked up by number with empty strings for the other two identifier parts; a second
		// CLIENT named "other" is stored so findEntities must filter down to one.
		assertEquals("found", BusinessData.getEntity().getEntity("CLIENT", "", id.getNumber(), "").getAttribute("CLI_NAME").getValue());
		Entity readOnly = BusinessData.getEntity().getEntityReadOnly("CLIENT", "", id.getNumber(), "");
		// The read-only copy refuses persist.
		assertThrows(BusClassException.class, () -> readOnly.persist());
		assertEquals(1, BusinessData.getEntity().findEntities("CLIENT", Arrays.asList(new Parameter("CLI_NAME", "found"))).size());
		assertEquals("CLIENT", BusinessData.getEntity().createEntity("CLIENT").getEntityType().getName());
		EntityDef def = new EntityDef();
		// define with an EntityDef makes getEntityDef return that same object.
		ApiaAbstractClass.define("CLIENT", def);
		assertSame(def, BusinessData.getEntity().getEntityDef("CLIENT"));
	}

	@Test
	void processViewCreatesAndFindsProcesses() throws Exception {
		// HIRE gets two tasks: getProcessTasksNames with false lists only apply (flag false),
		// while true lists both.
		ApiaAbstractClass.define("HIRE", new ProcessDef(new TaskDef("apply", false), new TaskDef("close", true)));
		Entity entity = stored(run, "CLIENT");
		Identifier parent = new Identifier("", 77, "");
		Process created = BusinessData.getProcess().createCreationProcess("HIRE", entity.getIdentifierObject(), parent);
		assertSame(parent, created.getParent());
		Identifier id = created.getIdentifier();
		assertSame(created, BusinessData.getProcess().getProcess("", "HIRE", id.getNumber(), ""));
		// An alteration process joins the entity's running processes, and a cancelation built from
		// it points back at the same entity.
		Process altered = BusinessData.getProcess().createAlterationProcess("HIRE", entity);
		assertTrue(entity.getRunningProcesses().contains(altered));
		assertEquals(entity.getIdentifier(), BusinessData.getProcess().createCancelationProcess("HIRE", altered).getEntityIdentifier().toString());
		assertTrue(BusinessData.getProcess().getAllProcessesNames().contains("HIRE"));
		assertEquals(Arrays.asList("apply"), BusinessData.getTask().getProcessTasksNames("HIRE", false));
		assertEquals(Arrays.asList("apply", "close"), BusinessData.getTask().getProcessTasksNames("HIRE", true));
		BusinessData.getTask().setNextStep(3);
		assertEquals(3, BusinessData.getTask().getNextStep());
		// A process name never defined makes creation throw.
		assertThrows(BusClassException.class, () -> BusinessData.getProcess().createCreationProcess("UNDEFINED"));
	}

	@Test
	void userViewsCreateAndFindUsersAndGroups() throws Exception {
		User user = BusinessData.getUser().createUser("ana", "pw", "Ana", "Diaz", "ana@x", "es");
		assertEquals("ana@x", user.getEmail());
		assertEquals("es", user.getLanguage());
		assertSame(user, BusinessData.getUser().getUser("ana"));
		assertTrue(BusinessData.getUser().findUsers("an").contains(user));
		ApiaAbstractClass.define("admins", new Profile("ana", "staff"));
		assertEquals(1, BusinessData.getUser().getProfiles("ana").size());
		BusinessData.getUserGroup().createGroup("staff", "the staff");
		assertEquals("the staff", BusinessData.getUserGroup().getGroup("staff").getDescription());
		assertEquals(1, BusinessData.getUserGroup().getGroups("admins").size());
		assertEquals(1, BusinessData.getUserGroup().addHierNode("root", "admins"));
		assertEquals(1, BusinessData.getUserGroup().delHierNode("root", true));
		assertThrows(BusClassException.class, () -> BusinessData.getUser().getProfile("admins"));
		BusinessData.getUser().setUserVariable("k", 1);
		assertEquals(1, BusinessData.getUser().getUserVariable("k"));
		BusinessData.getUser().clearUserVariables();
		assertNull(BusinessData.getUser().getUserVariable("k"));
	}

	@Test
	void utilViewsReachCalendarsMailAndRunState() throws Exception {
		// Without a unit, the count is in days: 2 from the epoch gives 172800000 ms. With
		// Calendar.HOUR, 3 gives 10800000 ms, and a duration of 1 gives 86400000 ms.
		ApiaAbstractClass.define("work", new Calendar(5));
		Date start = new Date(0);
		assertEquals(new Date(2 * 86400000L), BusinessData.getUtil().calculateCalendarDate(5, start, 2));
		assertEquals(new Date(3 * 3600000L), BusinessData.getUtil().calculateCalendarDate(5, start, 3, java.util.Calendar.HOUR));
		assertEquals(new Date(86400000L), BusinessData.getUtil().calculateDurationByCalendar(start, 5, 1));
		BusinessData.getUtil().sendMail(new String[] {"a@x"}, "subject", "body");
		// sendMail records six items in OUTBOX, with recipients as a list and the three unset
		// slots null.
		assertEquals(Arrays.asList(Arrays.asList("a@x"), null, null, "subject", "body", null),
				ApiaAbstractClass.OUTBOX.get(ApiaAbstractClass.OUTBOX.size() - 1));

		// Parameters are read by name from run.parameters, and the count follows that list.
		run.parameters.add(new Parameter("p", 9));
		assertEquals(9, BusinessData.getApiaUtil().getParameter("p").getValue());
		assertEquals(1, BusinessData.getApiaUtil().getParameterCount());
		assertEquals("A-4-B", BusinessData.getApiaUtil().createIdentifier("A", 4, "B").toString());
		BusinessData.getApiaUtil().addMessage("hello");
		assertEquals(Arrays.asList("hello"), BusinessData.getApiaUtil().getMessages());
		BusinessData.getApiaUtil().setStatusProgress(40);
		assertEquals(40, BusinessData.getApiaUtil().getStatusProgress());
		ApiaAbstractClass.ENVIRONMENTS.add("PROD");
		// Cloning succeeds only from a listed environment and adds the target name; NONE is
		// absent, so the second call returns false.
		assertTrue(BusinessData.getApiaUtil().cloneEnvironment("PROD", "TEST", true, true, true, true));
		assertTrue(ApiaAbstractClass.ENVIRONMENTS.contains("TEST"));
		assertFalse(BusinessData.getApiaUtil().cloneEnvironment("NONE", "X", true, true, true, true));
		// The call returns a file path, and the file's text contains the ID entry passed in.
		String rtf = BusinessData.getUtil().generateFormsRTF("f", 1, Arrays.asList("ID:7"), "report", "bdtest");
		assertTrue(new String(Files.readAllBytes(Paths.get(rtf))).contains("ID:7"));
	}

	@Test
	void dataDefinitionEventAndSchedulerViews() throws Exception {
		// Both properties are set before the current connection is requested; the query then runs
		// on an in-memory H2 database.
		System.setProperty("apia.datasource.main", "jdbc:h2:mem:bdtest");
		System.setProperty("apia.datasource", "main");
		// try-with-resources closes the result and the connection even when the assert fails.
		try (Connection connection = BusinessData.getDBConnection().getCurrentConnection();
				ResultSet result = connection.createStatement().executeQuery("SELECT 40 + 2")) {
			result.next();
			assertEquals(42, result.getInt(1));
		}
		assertThrows(BusClassException.class, () -> BusinessData.getDBConnection().getDBConnection("unset", 1000));

		TaskDef task = new TaskDef("approve", false);
		ApiaAbstractClass.define("approve", task);
		assertSame(task, BusinessData.getDefinition().getTaskDef("approve"));

		ApiaAbstractClass.define("HIRE2", new ProcessDef());
		Process process = run.createCreationProcess("HIRE2");
		// The event source is a process instance value; getEvtSource resolves it to the Process
		// with that identifier.
		BusinessData.getContext().setEvtSource(new ProInstanceVo(process.getIdentifier()));
		assertSame(process, BusinessData.getEvent().getEvtSource());

		Date start = new Date(1000);
		assertTrue(BusinessData.getScheduler().scheduleBusinessClass("step1", Collections.emptyList(), "my.Nightly", start, "nightly run"));
		// Searching for "Nightly" finds the scheduler just made for my.Nightly, which keeps its
		// start date and initial step.
		Scheduler scheduler = (Scheduler) BusinessData.getScheduler().findSchedulers("Nightly").iterator().next();
		assertSame(scheduler, BusinessData.getScheduler().getScheduler(scheduler.getId()));
		assertEquals(start, scheduler.getStartDate());
		assertEquals("step1", scheduler.getInitialStep());
	}

	@Test
	void frameworkLogReachesTheLog() {
		// System.err is swapped to capture the log, and finally restores it even if logging
		// throws.
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			FrameworkLog.debug("framework says hi");
		} finally {
			System.setErr(err);
		}
		assertTrue(out.toString().contains("DEBUG framework says hi"));
	}
}
