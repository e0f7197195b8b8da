package support;

import org.junit.After;
import org.junit.Before;

import server.ApiServer;

/** A job test against the backend stand-in: started before each test on this machine, stopped after. */
public abstract class ServerTest {
    protected ApiServer server;

    @Before
    public void startServer() {
        server = TestApp.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
