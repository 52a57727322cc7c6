/*
 * Wraps a Selenium alert so that accepting, dismissing and reading its text are suspended in a
 * Sync effect; the browser is touched only when the returned effect runs.
 */
package com.github.belrevo.fs2.selenium

import cats.effect.Sync

trait Alert[F[_]] {

  def accept(): F[Unit]
  def dismiss(): F[Unit]
  def text: F[String]

}

object Alert {

  def apply[F[_]: Sync](alert: org.openqa.selenium.Alert): Alert[F] = impl.mkAlert(alert)

  object impl {

    def mkAlert[F[_]: Sync](alert: org.openqa.selenium.Alert): Alert[F] = new Alert[F] {

      override def accept(): F[Unit] = Sync[F].delay(alert.accept())

      override def dismiss(): F[Unit] = Sync[F].delay(alert.dismiss())

      override def text: F[String] = Sync[F].delay(alert.getText())

    }

  }

}
