/*
 * Checks the tester against the sample solution and against the test solution in each of its
 * modes, looking for the expected messages in captured output. salida sends standard output and
 * standard error into one UTF-8 buffer while a task runs, then puts the streams back. caso builds
 * a tester from a seed with the static exec cleared, so tests can read or overwrite its N, from,
 * to and e.
 */
import static org.junit.Assert.*;

import java.io.*;
import org.junit.Test;

public class UnaNuevaEsperanzaTesterTest {
	static final String PRUEBA = "java -cp target/test-classes SolucionDePrueba ";

	interface Tarea { void correr() throws Exception; }

	// Lo que la tarea escribe, con lo que ErrorReader relee de la solución.
	static String salida(Tarea tarea) throws Exception {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(salida, true, "UTF-8"));
		// System.out already points to the buffer here, so this order makes error output land in
		// the same buffer.
		System.setErr(System.out);
		try {
			tarea.correr();
			// Waiting for ErrorReader threads makes sure the solution's error lines are copied
			// before the streams are restored.
			for (Thread t : Thread.getAllStackTraces().keySet())
				if (t instanceof ErrorReader) t.join();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return salida.toString("UTF-8");
	}

	static String tester(String... args) throws Exception {
		return salida(() -> UnaNuevaEsperanzaTester.main(args));
	}

	static String respuesta(String modo) throws Exception {
		return tester("-exec", PRUEBA + modo, "-test", "4");
	}

	static UnaNuevaEsperanzaTester caso(String seed) throws Exception {
		UnaNuevaEsperanzaTester.exec = null;
		// The one-element array lets the lambda hand back the tester it builds.
		UnaNuevaEsperanzaTester[] t = new UnaNuevaEsperanzaTester[1];
		salida(() -> t[0] = new UnaNuevaEsperanzaTester(seed));
		return t[0];
	}

	@Test
	public void resuelveElCasoConLaSolucion() throws Exception {
		assertTrue(tester("-exec", "java stubs/Solucion.java", "-test", "4").contains("El caso de prueba ha sido resuelto con éxito :)"));
	}

	@Test
	public void sinTestLaSemillaEs1() throws Exception {
		// The test solution prints the N it read, which must match the case built from seed 1.
		assertTrue(tester("-exec", PRUEBA + "cuenta").contains("N=" + caso("1").N + "\n"));
	}

	@Test
	public void unRecorridoMasLargoNoEsCorrecto() throws Exception {
		assertTrue(respuesta("larga").contains("Lamentablemente la solución no es correcta :("));
	}

	@Test
	public void respuestasInvalidasDanSuMensaje() throws Exception {
		assertTrue(respuesta("cuenta").contains("La respuesta no coincide con la cantidad de intersecciones"));
		assertTrue(respuesta("rota").contains("Las intersecciones consecutivas deben estar conectadas"));
		assertTrue(respuesta("especial").contains("Luke debe pasar al menos dos veces"));
		assertTrue(respuesta("ilegible").contains("Formato inválido de respuesta."));
	}

	@Test
	public void muestraLaSalidaDeErrorDeLaSolucion() throws Exception {
		assertTrue(respuesta("cuenta").contains("Caso leído: N=" + caso("4").N + "\n"));
	}

	@Test
	public void solvePasaDosVecesPorLaMismaEspecial() throws Exception {
		// 0 =especial= 1 --- 2: el más corto es 0, 1, 0, 1, 2.
		UnaNuevaEsperanzaTester t = caso("4");
		t.N = 3;
		t.from = new int[] {0, 1};
		t.to = new int[] {1, 2};
		t.e = new int[] {1, 0};
		assertEquals(4, t.solve());
	}

	@Test
	public void generateDaElMismoCasoConexoConEspeciales() throws Exception {
		UnaNuevaEsperanzaTester a = caso("1"), b = caso("1");
		assertArrayEquals(a.from, b.from);
		assertArrayEquals(a.to, b.to);
		assertArrayEquals(a.e, b.e);
		assertTrue(a.especiales.size() > 0);
		boolean[] visto = new boolean[a.N];
		visto[0] = true;
		// Flood fill from node 0: each pass marks the unseen end of a street with exactly one end
		// seen, and it stops after a pass with no change.
		for (boolean cambio = true; cambio; ) {
			cambio = false;
			for (int i = 0; i < a.from.length; i++)
				if (visto[a.from[i]] != visto[a.to[i]]) cambio = visto[a.from[i]] = visto[a.to[i]] = true;
		}
		for (boolean v : visto) assertTrue(v);
	}
}
