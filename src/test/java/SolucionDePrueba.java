import java.io.*;
import java.util.Map;

// Solución de prueba: lee el caso completo y da al tester la respuesta que pide la prueba (args[0]).
// Las respuestas recorridas salen de stubs/Solucion.java; "especial" le da el caso con todas las
// calles especiales, y así recibe el camino más corto sin contar las especiales.
public class SolucionDePrueba {
	public static void main(String[] args) throws Exception {
		BufferedReader entrada = new BufferedReader(new InputStreamReader(System.in));
		String n = entrada.readLine(), m = entrada.readLine();
		StringBuilder caso = new StringBuilder(n + "\n" + m + "\n");
		for (int i = 0; i < Integer.parseInt(m); i++)
			caso.append(args[0].equals("especial") ? entrada.readLine().replaceAll("\\d$", "1") : entrada.readLine()).append('\n');
		// Goes to standard error so the test can check that the tester relays the solution's error
		// output.
		System.err.println("Caso leído: N=" + n);
		// Fixed answers are printed without starting the stub solution. Any other mode, including
		// larga and especial, runs it.
		String fija = Map.of("cuenta", "3\n0", "rota", "2\n0", "ilegible", "dos").get(args[0]);
		if (fija != null) {
			System.out.println(fija);
			return;
		}
		// The relative path only resolves when the test runs from the project root.
		Process solucion = new ProcessBuilder("java", "stubs/Solucion.java").start();
		solucion.getOutputStream().write(caso.toString().getBytes());
		solucion.getOutputStream().flush();
		BufferedReader respuesta = new BufferedReader(new InputStreamReader(solucion.getInputStream()));
		// The solution answers with the count on the first line and the path on the second.
		int k = Integer.parseInt(respuesta.readLine());
		String camino = respuesta.readLine();
		if (args[0].equals("larga")) // Da una vuelta de más: 0, v, 0, v, ...
			System.out.println((k + 2) + "\n" + camino.split(" ")[0] + " 0 " + camino);
		else
			System.out.println(k + "\n" + camino);
	}
}
