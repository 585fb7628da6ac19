import java.io.InputStream;

// Copia la salida de error del proceso a la salida estándar.
class ErrorReader extends Thread {
	InputStream error;
	
	public ErrorReader(InputStream is) {error = is;}
	
	public void run() {
		try {
			byte[] ch = new byte[50000];
			int read;
			// Ends when the process closes its error stream and read returns -1.
			while ((read = error.read(ch)) > 0) {
				String s = new String(ch,0,read);
				System.out.print(s);
				System.out.flush();
			}
		}
		catch(Exception e) {}
	}
}
