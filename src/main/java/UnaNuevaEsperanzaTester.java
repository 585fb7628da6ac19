/*
 * Builds a random connected undirected graph from a numeric seed, marks each edge special at
 * random, sends the graph to an external program and checks the path it returns. generate fills
 * from/to/e and the key sets ejes and especiales. runTest then gets the program's answer through
 * intersecciones, checks that consecutive vertices are joined and that at least two special edges
 * are used, and lets getScore compare the claimed length with solve's BFS result. An edge a-b is
 * keyed as a*10000+b, which is unique because N never exceeds 9999.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

public class UnaNuevaEsperanzaTester {
	int N, M;
	int[] from, to, e;
	int[] padresUF;
	Set<Integer> ejes, especiales;
	
	void initUF(int n) {
		padresUF = new int[n];
		for(int i = 0; i < n; i++) padresUF[i] = i;
	}
	
	int find(int a) {
		if(padresUF[a] == a) return a;
		padresUF[a] = find(padresUF[a]);
		return padresUF[a];
	}
	
	void join(int a, int b) {
		padresUF[find(a)] = find(b);
	}
	
	void generate(String seed) {
		try {
			SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
			sr.setSeed(Long.parseLong(seed));
			// N falls in 6..9999.
			N = sr.nextInt(9994)+6;
			M = sr.nextInt(100000)+1;
			while(M > N*(N-1)/4 || M < N) M = sr.nextInt(100000)+1;
			ArrayList<Integer> f = new ArrayList<Integer>(), t = new ArrayList<Integer>();
			int a, b;
			initUF(N);
			ejes = new HashSet<Integer>();
			especiales = new HashSet<Integer>();
			
			for(int i = 0; i < M; i++) {
				a = sr.nextInt(N);
				b = sr.nextInt(N);
				// Both orientations are stored in ejes, so this rejects self-loops and any pair
				// already drawn in either direction.
				while(a == b || ejes.contains(a*10000+b)) {
					a = sr.nextInt(N);
					b = sr.nextInt(N);
				}
				join(a,b);
				f.add(a);
				t.add(b);
				ejes.add(a*10000+b);
				ejes.add(b*10000+a);
			}
			// Any two vertices still in different sets get an edge between their two roots, which
			// are then merged, so the final graph is connected.
			for(int i = 0; i < N; i++)
				for(int j = i+1; j < N; j++)
					if(find(i) != find(j)) {
						a = find(i);
						b = find(j);
						ejes.add(a*10000+b);
						ejes.add(b*10000+a);
						f.add(a);
						t.add(b);
						join(i,j);
					}
			from = new int[f.size()];
			to = new int[f.size()];
			e = new int[f.size()];
			int contE = 0;
			for(int i = 0; i < f.size(); i++) {
				from[i] = f.get(i);
				to[i] = t.get(i);
				e[i] = sr.nextInt(2);
				contE += e[i];
			}
			// Guarantees at least one special edge.
			if(contE == 0) e[0] = 1;
			for(int i = 0; i < f.size(); i++)
				if(e[i] == 1) {
					especiales.add(from[i]*10000 + to[i]);
					especiales.add(to[i]*10000 + from[i]);			
				}
		} catch (Exception e) {
			addFatalError("An exception occurred while trying to get your program's results.");
    		e.printStackTrace();
		}
	}
	
	/**
	 * BFS over three copies of the graph, where copy k means k special edges used so far. Each
	 * edge exists inside every copy, and a special edge also leads from copy 0 to 1 and from copy
	 * 1 to 2. The result is the fewest edges from vertex 0 in copy 0 to vertex N-1 in copy 2.
	 */
	int solve() {
		int dist[] = new int[3*N];
		ArrayList<ArrayList<Integer>> ady = new ArrayList<ArrayList<Integer>>();
		for(int i = 0; i < 3*N; i++) ady.add(new ArrayList<Integer>());
		for(int i = 0; i < from.length; i++) {
			ady.get(from[i]).add(to[i]);
			ady.get(to[i]).add(from[i]);
			ady.get(from[i]+N).add(to[i]+N);
			ady.get(to[i]+N).add(from[i]+N);
			ady.get(from[i]+2*N).add(to[i]+2*N);
			ady.get(to[i]+2*N).add(from[i]+2*N);
			if(e[i] == 1) {
				ady.get(from[i]).add(to[i]+N);
				ady.get(to[i]).add(from[i]+N);
				ady.get(from[i]+N).add(to[i]+2*N);
				ady.get(to[i]+N).add(from[i]+2*N);
			}
		}
		// Marks unreached vertices; a real BFS distance is below 3N, so it never equals 10N.
		int I = N*10;
		for(int i = 0; i < 3*N; i++) dist[i] = I;
		dist[0] = 0;
		Queue<Integer> Q = new LinkedList<Integer>();
		Q.add(0);
		while(!Q.isEmpty()) {
			int a = Q.poll();
			for(int i = 0; i < ady.get(a).size(); i++) {
				int b = ady.get(a).get(i);
				if(dist[b] == I) {
					dist[b] = dist[a]+1;
					Q.add(b);
				}
			}
		}
		return dist[3*N-1];
	}
	
	/**
	 * Only the claimed length is compared; the path itself was checked in runTest.
	 */
	String getScore(int mine) {
	    int hers = solve();
	    if (mine == hers)
	        return "El caso de prueba ha sido resuelto con éxito :)";
		return "Lamentablemente la solución no es correcta :(";
	}

	static String exec;
	static Process proc;
	InputStream is;
	OutputStream os;
	BufferedReader br;

	public String runTest(String seed) {
		try {
			generate(seed);
			int int_res[] = intersecciones(N, from, to, e);
			// intersecciones returns [length, 0, v1..vk, N-1], so a path of k+1 edges needs length
			// = k+1. For example, the reply "3" then "2 5" gives [3,0,2,5,N-1], and 3+2 equals 5.
			if (int_res[0]+2 != int_res.length) {
				addFatalError("La respuesta no coincide con la cantidad de intersecciones dadas por la solucion.");
				return "";
			}
			// Checks each consecutive pair, from vertex 0 through N-1, against ejes.
			for(int i = 1; i < int_res.length-1; i++)
				if(!ejes.contains(int_res[i]*10000+int_res[i+1])) {
					addFatalError("Las intersecciones consecutivas deben estar conectadas, inclusive la primer interseccion con la interseccion 0 y la ultima con la N-1.");
					return "";
				}
			int contEspeciales = 0;
			// Repeated passes over the same special edge each count.
			for(int i = 1; i < int_res.length-1; i++)
				if(especiales.contains(int_res[i]*10000+int_res[i+1])) contEspeciales++;
			if(contEspeciales < 2) {
				addFatalError("Luke debe pasar al menos dos veces por una interseccion especial.");
				return "";
			}
			return getScore(int_res[0]);
		}
		catch (Exception e) {
			System.err.println("Formato inválido de respuesta.");
			e.printStackTrace();
			return "";
		}
	}

	int[] intersecciones(int num, int[] from, int[] to, int[] especial) throws IOException 
	{
		try {
			
			// Without a process the empty array makes int_res[0] throw in runTest, which prints
			// the format message.
			if (proc == null) return new int[0];
			
			StringBuffer sb = new StringBuffer();
			// Input format: N, the edge count, then one "from to special" line per edge.
			sb.append(num).append('\n');
			sb.append(from.length).append('\n');
			for (int i = 0; i < from.length; i++) {
				sb.append(from[i]+" "+to[i]+" "+especial[i]).append('\n');
			}
			
			os.write(sb.toString().getBytes());
			os.flush();
			
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			int res1 = Integer.parseInt(br.readLine());
			String[] res2 = br.readLine().split(" ");
			int len = res2.length;
			int[] res = new int[len+3];
			res[0] = res1;
			res[1] = 0;
			res[len+2] = num-1;
			for(int i = 2; i <= len+1; i++) res[i] = Integer.parseInt(res2[i-2]);
			return res;
		}
		catch (Exception e) {
			System.err.println("Formato inválido de respuesta.");
			e.printStackTrace();
		}
		return new int[0];
	}

	/**
	 * Starts the external command when exec is set and forwards its error stream through an
	 * ErrorReader thread. It then prints the verdict and destroys the process.
	 */
	public UnaNuevaEsperanzaTester(String seed) {
		try {
			if (exec != null) {
				try {
					proc = Runtime.getRuntime().exec(exec);
					os = proc.getOutputStream();
					is = proc.getInputStream();
					br = new BufferedReader(new InputStreamReader(is));
					(new ErrorReader(proc.getErrorStream())).start();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}

		
			System.out.println(runTest(seed));
			
			if (proc != null) {
				try {
					proc.destroy();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * "-test" takes the seed, default "1", and "-exec" takes the command to run.
	 */
	public static void main(String[] args) {
		String seed = "1";
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-test")) {
				seed = args[++i];
			}
			if (args[i].equals("-exec")) {
				exec = args[++i];
			}
		}
		new UnaNuevaEsperanzaTester(seed);
	}
	void addFatalError(String message) {
        System.out.println(message);
    }
}
