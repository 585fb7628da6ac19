// Solución de ejemplo: hace las veces de la solución que cada usuario trae para el tester.
// Lee el caso (N, M y M calles "desde hasta especial") y escribe el recorrido más corto
// de 0 a N-1 que pasa al menos dos veces por calles especiales.
import java.io.*;
import java.util.*;

public class Solucion {
	public static void main(String[] args) throws IOException {
		StreamTokenizer st = new StreamTokenizer(new BufferedReader(new InputStreamReader(System.in)));
		int n = leer(st), m = leer(st);
		int[] a = new int[m], b = new int[m], s = new int[m];
		List<List<Integer>> ady = new ArrayList<>();
		for (int i = 0; i < n; i++) ady.add(new ArrayList<>());
		for (int i = 0; i < m; i++) {
			a[i] = leer(st);
			b[i] = leer(st);
			s[i] = leer(st);
			ady.get(a[i]).add(i);
			ady.get(b[i]).add(i);
		}
		// Tres copias del grafo: la copia k cuenta las calles especiales pasadas (hasta 2).
		int[] padre = new int[3 * n];
		Arrays.fill(padre, -1);
		padre[0] = 0;
		ArrayDeque<Integer> cola = new ArrayDeque<>(List.of(0));
		while (!cola.isEmpty()) {
			int x = cola.poll(), v = x % n, k = x / n;
			for (int i : ady.get(v)) {
				int y = a[i] + b[i] - v + n * Math.min(2, k + s[i]);
				if (padre[y] == -1) {
					padre[y] = x;
					cola.add(y);
				}
			}
		}
		LinkedList<String> camino = new LinkedList<>();
		for (int x = padre[3 * n - 1]; x != 0; x = padre[x]) camino.addFirst(String.valueOf(x % n));
		System.out.println(camino.size() + 1);
		System.out.println(String.join(" ", camino));
	}

	static int leer(StreamTokenizer st) throws IOException {
		st.nextToken();
		return (int) st.nval;
	}
}
