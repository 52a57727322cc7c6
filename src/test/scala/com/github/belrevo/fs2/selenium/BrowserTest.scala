/*
 * JUnit base class for the browser tests: start opens the page server and Chrome before each test,
 * and stop closes both after it, so url and run work only between them. run lends the shared
 * ChromeDriver to a Driver, loads the top page, runs the job and blocks for its result.
 */
package com.github.belrevo.fs2.selenium

import java.net.InetSocketAddress
import cats.effect.IO
import cats.effect.Resource
import cats.effect.unsafe.implicits.global
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Before
import org.openqa.selenium.By
import org.openqa.selenium.chrome.ChromeDriver
import org.openqa.selenium.chrome.ChromeOptions

/** Serves the test pages from localhost and starts headless Chromium for each test. */
abstract class BrowserTest {

  /**
   * Every page has a paragraph with id p for text to read; the top page also has a focused
   * textarea and two iframes, the second named b.
   */
  val pages = Map(
    "/" -> """<p id="p">top</p><textarea autofocus>typed</textarea><iframe src="/a"></iframe><iframe name="b" src="/b"></iframe>""",
    "/a" -> """<p id="p">a</p>""",
    "/b" -> """<p id="p">b</p>""")

  var server: HttpServer = _
  var chrome: ChromeDriver = _

  @Before def start(): Unit = {
    // Port 0 lets the system pick a free port, which url reads back.
    server = HttpServer.create(new InetSocketAddress("localhost", 0), 0)
    pages.foreach { case (path, html) =>
      server.createContext(path, exchange => {
        val body = html.getBytes("UTF-8")
        exchange.sendResponseHeaders(200, body.length)
        exchange.getResponseBody.write(body)
        exchange.close()
      })
    }
    server.start()
    chrome = new ChromeDriver(new ChromeOptions().addArguments("--headless", "--no-sandbox", "--remote-allow-origins=*"))
  }

  @After def stop(): Unit = {
    chrome.quit()
    server.stop(0)
  }

  def url(path: String): String = s"http://localhost:${server.getAddress.getPort}$path"

  def text(driver: Driver[IO]): IO[String] = driver.findElement(By.id("p")).flatMap(_.text)

  /** Runs the job on the Driver of the started browser, with the top page loaded. */
  def run[A](job: Driver[IO] => IO[A]): A =
    Driver[IO](IO.pure(chrome)).use(driver => driver.get(url("/")) >> job(driver)).unsafeRunSync()

  def textIn(switch: Resource[IO, Driver[IO]]): IO[String] = switch.use(text)

}
