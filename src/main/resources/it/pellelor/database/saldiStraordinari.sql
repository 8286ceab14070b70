select dipendente, anno, saldo from saldi_straordinari where anno ?anno? and dipendente ?dipendente?
